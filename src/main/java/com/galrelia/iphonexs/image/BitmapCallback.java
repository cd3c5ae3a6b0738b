/*
 * Callback that receives the bitmap decoded by BitmapLoadTask on the UI thread.
 */
package com.galrelia.iphonexs.image;

import android.graphics.Bitmap;

public interface BitmapCallback {

  void onBitmapReady(Bitmap bitmap);
}
