/*
 * Scales the view from 10 percent through 47.5 percent to full size while alpha goes 0, 1, 1, so
 * the view is fully opaque from the midpoint on.
 */
package com.galrelia.iphonexs.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class ZoomInFade extends BaseAnimator {

  @Override public void animate(View view) {
    getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1),
        ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 0.475f, 1f),
        ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 0.475f, 1f));
  }
}
