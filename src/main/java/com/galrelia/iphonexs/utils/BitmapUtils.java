/*
 * Rotates a decoded photo upright according to the EXIF orientation tag stored in its file.
 */
package com.galrelia.iphonexs.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class BitmapUtils {

    /**
     * Turns the bitmap upright by the EXIF orientation of the file it was decoded from.
     */
    public static Bitmap fixOrientation(Bitmap bitmap, String path) {
        // A null bitmap gives null without reading the file.
        if (bitmap == null) {
            return null;
        }
        int degrees;
        try {
            // A file with no orientation tag counts as normal.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                // Normal orientation, and EXIF values such as flips or transposes, leave the
                // bitmap unrotated.
                default:
                    return bitmap;
            }
        } catch (IOException e) {
            // An unreadable file also returns the bitmap as it is.
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering is on. A 90 or 270 degree turn swaps the sides, so a 4000×3000 bitmap comes
        // back 3000×4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
