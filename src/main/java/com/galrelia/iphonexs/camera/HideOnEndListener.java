/*
 * Animator listener that sets its view to GONE when an animation ends. CameraUtils.animateOut
 * attaches one per call, so the view disappears after animating out. The view is fixed at
 * construction.
 */
package com.galrelia.iphonexs.camera;

import android.view.View;

import com.nineoldandroids.animation.Animator;

final class HideOnEndListener implements Animator.AnimatorListener {
    final View view;

    HideOnEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
