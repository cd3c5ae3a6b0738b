package com.galrelia.iphonexs.screens;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final CameraActivity activity;
    
    PreviewLayoutListener(final CameraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onGlobalLayout() {
        activity.previewContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.previewWidth = activity.previewContainer.getHeight();
        final int n = (int)((activity.previewWidth - activity.screenWidth) / 3.0);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(activity.screenWidth, n);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        activity.leftPanel.setLayoutParams(layoutParams);
        final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(activity.screenWidth, n * 2);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        activity.rightPanel.setLayoutParams(layoutParams2);
    }
}
