/*
 * No-op animator listener that CameraUtils.animateIn passes to the animation builder, so the
 * animated view stays visible and unchanged once the animation finishes.
 */
package com.galrelia.iphonexs.camera;

import com.nineoldandroids.animation.Animator;

final class EmptyAnimatorListener implements Animator.AnimatorListener {
    EmptyAnimatorListener() {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
