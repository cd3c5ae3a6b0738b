/*
 * Adds one alpha animation to the shared animator set, taking the view from fully opaque to fully
 * transparent.
 */
package com.galrelia.iphonexs.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class FadeOut extends BaseAnimator {
  @Override public void animate(final View view) {
    getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f));
  }
}
