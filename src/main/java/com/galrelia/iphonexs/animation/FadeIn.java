package com.galrelia.iphonexs.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Changes only alpha; position and scale stay as they are.
 */
public class FadeIn extends BaseAnimator {
  /**
   * Alpha runs from fully transparent to fully opaque, and the view keeps its layout space.
   */
  @Override public void animate(final View view) {
    getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f));
  }
}
