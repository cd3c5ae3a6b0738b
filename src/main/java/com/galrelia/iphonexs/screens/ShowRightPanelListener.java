/*
 * Animation listener that makes the camera screen's bottom panel visible when the animation ends;
 * the other three events do nothing.
 */
package com.galrelia.iphonexs.screens;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class ShowRightPanelListener implements Animator.AnimatorListener
{
    final CameraActivity activity;
    
    ShowRightPanelListener(final CameraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAnimationStart(final Animator animation) {
    }
    
    @Override
    public void onAnimationEnd(final Animator animation) {
        // The view changed here is the bottom panel, so it becomes visible only after the
        // animation has run.
        this.activity.bottomPanel.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onAnimationCancel(final Animator animation) {
    }
    
    @Override
    public void onAnimationRepeat(final Animator animation) {
    }
}
