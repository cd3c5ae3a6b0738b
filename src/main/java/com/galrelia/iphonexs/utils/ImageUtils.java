package com.galrelia.iphonexs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {

    public static Bitmap decodeBitmap(Context context, byte[] data) {
        // Gives null when the bytes are not a decodable image; null data throws.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Writes the bitmap as a JPEG into the DCIM folder the videos use, mirrored left to right when
     * front is set, and returns the file's Uri, or null when it cannot be written.
     */
    public static Uri saveBitmap(Context context, Bitmap bitmap, boolean front) {
        if (front) {
            Matrix matrix = new Matrix();
            // Mirrors across the vertical axis: x becomes -x, and the size is unchanged.
            matrix.preScale(-1, 1);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                context.getResources().getString(com.holo.R.drawable.abc_ic_star_half_black_36dp));
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        // The milliseconds in the name keep two saves made within one second apart.
        File file = new File(folder, new SimpleDateFormat("'IMG_'yyyy_MM_dd_HHmmss_SSS'.jpg'").format(new Date()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write returns null, just as a folder that cannot be created does.
            return null;
        }
        return Uri.fromFile(file);
    }
}
