/*
 * Animation listener that sets the activity's bottom panel to GONE once the animation ends. The
 * panel stays visible while the animation plays, and GONE frees its layout space. Start, cancel
 * and repeat do nothing.
 */
package com.galrelia.iphonexs.screens;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class HideFlashViewListener implements Animator.AnimatorListener
{
    final CameraActivity activity;
    
    HideFlashViewListener(final CameraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAnimationStart(final Animator animation) {
    }
    
    @Override
    public void onAnimationEnd(final Animator animation) {
        this.activity.bottomPanel.setVisibility(View.GONE);
    }
    
    @Override
    public void onAnimationCancel(final Animator animation) {
    }
    
    @Override
    public void onAnimationRepeat(final Animator animation) {
    }
}
