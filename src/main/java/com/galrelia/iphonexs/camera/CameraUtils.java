/*
 * Helper routines for the camera screen: choosing a camera id, converting dp to pixels, rotating
 * and saving captured JPEG data, and animating views in or out. Saving runs saveRotatedJpeg, then
 * saveBitmap, then ImageUtils.saveBitmap. It then broadcasts a media-scan request for the returned
 * Uri and records that Uri's file path in CameraPrefs, so the last photo can be found later.
 */
package com.galrelia.iphonexs.camera;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;

import com.galrelia.iphonexs.anim.AnimationType;
import com.galrelia.iphonexs.anim.AnimatorBuilder;
import com.galrelia.iphonexs.utils.ImageUtils;

public class CameraUtils {
    /**
     * Six display labels for the resolution choices, in index order 0 to 5.
     */
    public static String[] resolutionOptions = new String[]{"2M pixels(16:9) ", "3M pixels(4:3) ", "4M pixels(16:9) ", "5M pixels(4:3) ", "6M pixels(16:9)(Default) ", "8M pixels(4:3) "};

    public static int defaultCameraId() {
        return 0;
    }

    /**
     * Returns id 1 when the device reports a front camera, otherwise falls back to the default id
     * 0.
     */
    public static int frontCameraId(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT) ? 1 : defaultCameraId();
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at
        // density 1.5 gives 15.0 + 0.5 = 15.5, which truncates to 15, and at density 2.75 gives
        // 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Decodes the JPEG bytes and rotates the bitmap only when rotation is non-zero. The front flag
     * is passed unchanged to ImageUtils.saveBitmap.
     */
    public static Uri saveRotatedJpeg(Context context, int rotation, byte[] data, boolean front) {

        Bitmap bitmap = ImageUtils.decodeBitmap(context, data);
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            matrix.postTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
            Bitmap newBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            // Frees the source bitmap's pixels once the rotated copy exists, so only one full-size
            // bitmap stays alive; the old reference must not be used afterward.
            bitmap.recycle();
            bitmap = newBm;
        }

        return saveBitmap(context, bitmap, front);
    }

    public static Uri saveBitmap(Context context, Bitmap bitmap, boolean front) {
        Uri uri = ImageUtils.saveBitmap(context, bitmap, front);
        // The media-scan broadcast lets gallery apps see the new image. The path stored next is
        // resolved through the content resolver.
        scanMediaFile(context, uri);
        CameraPrefs.setPhotoPath(context, getRealPath(context, uri));
        return uri;
    }

    public static void scanMediaFile(Context context, Uri uri) {
        Intent mediaScan = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        mediaScan.setData(uri);
        context.sendBroadcast(mediaScan);
    }

    public static void playAnimation(Context context, View view, int anim) {
        view.startAnimation(AnimationUtils.loadAnimation(context, anim));
    }

    /**
     * The view is made visible first so the 300 ms animation can be seen, and HideOnEndListener
     * sets it GONE when the animation ends. type is an ordinal into AnimationType.values().
     */
    public static void animateOut(View view, int type) {
        view.setVisibility(View.VISIBLE);
        AnimatorBuilder.create(AnimationType.values()[type]).duration(300L).interpolator(new AccelerateDecelerateInterpolator()).listener(new HideOnEndListener(view)).into(view);
    }

    /**
     * Queries the "_data" column of the content Uri for a file path. Returns an empty string for a
     * null Uri, and the Uri's own path when the query yields no cursor.
     */
    public static String getRealPath(Context context, Uri uri) {
        String[] projection = {"_data"};
        if (uri == null) {
            return "";
        }
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            String realPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            cursor.close();
            return realPath;
        }
        return uri.getPath();
    }

    /**
     * Same animation as animateOut, but the view stays visible afterward because its listener does
     * nothing.
     */
    public static void animateIn(View view, int type) {
        view.setVisibility(View.VISIBLE);
        AnimatorBuilder.create(AnimationType.values()[type]).duration(300L).interpolator(new AccelerateDecelerateInterpolator()).listener(new EmptyAnimatorListener()).into(view);
    }

}
