package com.galrelia.iphonexs.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class SlideInFromTop extends BaseAnimator {

  /**
   * For example, a view whose bottom is at 300 starts 300 pixels up, with its bottom edge at 0.
   */
  @Override public void animate(View view) {
    // The view starts with its bottom edge on the parent's top and slides down into place while
    // fading in.
    getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1), ObjectAnimator.ofFloat(view, "translationY", -view.getBottom(), 0));
  }
}
