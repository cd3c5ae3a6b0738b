/*
 * Turns raw image bytes into a saved, rotated file and a downscaled bitmap off the main thread,
 * then passes the bitmap to a BitmapResultListener on the UI thread. CameraUtils writes the
 * rotated image using the angle and front-facing flag, and then resolves the file path. That file
 * is decoded and orientation-corrected.
 */
package com.galrelia.iphonexs.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.galrelia.iphonexs.camera.CameraUtils;
import com.galrelia.iphonexs.utils.BitmapUtils;

public class UriBitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {

  private byte[] data;
  private int angle;
  private boolean frontFacing;
  private BitmapResultListener listener;
  private Context context;

  public UriBitmapLoadTask(final Context context, final byte[] data, int angle,
      boolean frontFacing, BitmapResultListener listener) {
    this.context = context;
    this.data = data;
    this.angle = angle;
    this.frontFacing = frontFacing;
    this.listener = listener;
  }

  @Override protected Bitmap doInBackground(Void... params) {
    return decodeBitmap(params);
  }

  @Override protected void onPostExecute(Bitmap image) {
    deliverBitmap(image);
  }

  @Override protected void onPreExecute() {
    super.onPreExecute();
  }

  protected Bitmap decodeBitmap(Void[] params) {
    // Starts as null, so an exception while saving, resolving the path or decoding delivers null.
    // If the exception comes only from fixOrientation, the decoded but uncorrected bitmap is
    // delivered instead.
    Bitmap image = null;

    try {
      Uri uri = CameraUtils.saveRotatedJpeg(context, angle, data, frontFacing);
      String path = CameraUtils.getRealPath(context, uri);

      final BitmapFactory.Options options = new BitmapFactory.Options();
      options.inTargetDensity = DisplayMetrics.DENSITY_DEFAULT;
      // BitmapFactory rounds a sample size that is not a power of two down to one, so 3 acts as 2.
      options.inSampleSize = 3;

      image = BitmapFactory.decodeFile(path, options);

      return BitmapUtils.fixOrientation(image, path);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return image;
  }

  protected void deliverBitmap(Bitmap image) {
    listener.onBitmapReady(image);
  }
}
