package com.galrelia.iphonexs.screens;

import android.graphics.Bitmap;

import com.galrelia.iphonexs.callback.BitmapCallback;

class PreviewBitmapListener implements BitmapCallback
{
    final CameraActivity activity;
    
    PreviewBitmapListener(final CameraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onBitmap(final Bitmap imageBitmap) {
        this.activity.galleryButton.setImageBitmap(imageBitmap);
    }
}
