/*
 * Receives a finished bitmap and sets it as the gallery button's image, so the button shows a
 * thumbnail.
 */
package com.galrelia.iphonexs.screens;

import android.graphics.Bitmap;

import com.galrelia.iphonexs.image.BitmapCallback;

class PreviewBitmapListener implements BitmapCallback
{
    final CameraActivity activity;
    
    PreviewBitmapListener(final CameraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onBitmapReady(final Bitmap imageBitmap) {
        this.activity.galleryButton.setImageBitmap(imageBitmap);
    }
}
