package com.galrelia.iphonexs.screens;

import com.anim.core.Animation;
import com.anim.core.AnimationListener;

class ShowViewOnEndListener implements AnimationListener
{
    final CameraActivity activity;
    
    ShowViewOnEndListener(final CameraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onStart(final Animation animation) {
    }
    
    @Override
    public void onEnd(final Animation animation) {
        this.activity.focusImage.setVisibility(0);
    }
    
    @Override
    public void onCancel(final Animation animation) {
    }
}
