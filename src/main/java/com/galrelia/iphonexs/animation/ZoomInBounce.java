/*
 * Scales the view from 10 percent through 47.5 percent to full size. At the same time it drops
 * from above by its bottom coordinate, overshoots 60 px downward and settles at 0, while it fades
 * in.
 */
package com.galrelia.iphonexs.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class ZoomInBounce extends BaseAnimator {
  @Override public void animate(View view) {
    getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, "scaleX", 0.1F, 0.475F, 1F), ObjectAnimator.ofFloat(view, "scaleY", 0.1F, 0.475F, 1.0F),
        ObjectAnimator.ofFloat(view, "translationY", -view.getBottom(), 60.0F, 0.0F),
        ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1f));
  }
}
