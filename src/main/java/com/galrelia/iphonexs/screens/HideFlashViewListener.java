package com.galrelia.iphonexs.screens;

import com.anim.core.Animation;
import com.anim.core.AnimationListener;

class HideFlashViewListener implements AnimationListener
{
    final CameraActivity activity;
    
    HideFlashViewListener(final CameraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onStart(final Animation animation) {
    }
    
    @Override
    public void onEnd(final Animation animation) {
        this.activity.rightPanel.setVisibility(8);
    }
    
    @Override
    public void onCancel(final Animation animation) {
    }
}
