/*
 * Sizes the top and bottom panels around the camera preview once the preview container has been
 * laid out.
 */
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
        // The listener removes itself first, so later layout passes do not resize the panels
        // again. The container height is only valid after layout.
        activity.previewContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.previewHeight = activity.previewContainer.getHeight();
        // The height left over above a square, screen-width preview is split 1:2 between top and
        // bottom. For example, a 1920 height and 1080 width give panels of 280 and 560 px.
        final int topPanelHeight = (int)((activity.previewHeight - activity.screenWidth) / 3.0);
        final RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(activity.screenWidth, topPanelHeight);
        topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        activity.topPanel.setLayoutParams(topParams);
        final RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(activity.screenWidth, topPanelHeight * 2);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        activity.bottomPanel.setLayoutParams(bottomParams);
    }
}
