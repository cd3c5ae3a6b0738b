/*
 * Decodes an image file off the main thread and hands the result to a BitmapCallback, showing an
 * optional ProgressLoading view while the work runs. AsyncTask runs onPreExecute and onPostExecute
 * on the UI thread, so the progress view becomes visible before decoding starts. It is hidden only
 * after the callback has returned.
 */
package com.galrelia.iphonexs.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.View;

import com.galrelia.iphonexs.utils.BitmapUtils;
import com.galrelia.iphonexs.view.ProgressLoading;

public class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {

  private ProgressLoading progress;
  private Context context;
  private String path;
  private BitmapCallback callback;

  public BitmapLoadTask(Context context, String path, ProgressLoading progress,
      BitmapCallback callback) {
    this.context = context;
    this.path = path;
    this.progress = progress;
    this.callback = callback;
  }

  @Override protected Bitmap doInBackground(Void... params) {
    return decodeBitmap(params);
  }

  @Override protected void onPostExecute(Bitmap image) {
    deliverBitmap(image);
  }

  @Override protected void onPreExecute() {
    super.onPreExecute();

    if (progress != null) {
      progress.setVisibility(View.VISIBLE);
    }
  }

  protected Bitmap decodeBitmap(Void[] params) {
    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inTargetDensity = DisplayMetrics.DENSITY_DEFAULT;
    // A sample size of 2 halves each dimension, so a 4000 x 3000 file decodes to 2000 x 1500, a
    // quarter of the pixels.
    options.inSampleSize = 2;

    Bitmap bitmap = BitmapFactory.decodeFile(path, options);

    return BitmapUtils.fixOrientation(bitmap, path);
  }

  protected void deliverBitmap(Bitmap image) {
    callback.onBitmapReady(image);

    if (progress != null) {
      progress.setVisibility(View.GONE);
    }
  }
}
