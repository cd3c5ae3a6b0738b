/*
 * Fades the view out while shifting it left by its right coordinate, so its right edge ends at the
 * parent's left edge.
 */
package com.galrelia.iphonexs.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class SlideOutLeft extends BaseAnimator {

  @Override public void animate(View view) {
    getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, "alpha", 1, 0), ObjectAnimator.ofFloat(view, "translationX", 0, -view.getRight()));
  }
}
