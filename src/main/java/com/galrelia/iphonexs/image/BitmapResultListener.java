/*
 * Listener that receives the bitmap produced by UriBitmapLoadTask on the UI thread.
 */
package com.galrelia.iphonexs.image;

import android.graphics.Bitmap;

public interface BitmapResultListener {

  void onBitmapReady(Bitmap bitmap);

}
