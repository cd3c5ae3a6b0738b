/*
 * Grows the view on both axes from 65 percent to full size while it fades in from transparent. All
 * three animations run together.
 */
package com.galrelia.iphonexs.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class ScaleIn extends BaseAnimator {
  @Override public void animate(final View view) {
    getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, "scaleX", 0.65F, 1F), ObjectAnimator.ofFloat(view, "scaleY", 0.65F, 1F),
        ObjectAnimator.ofFloat(view, "alpha", 0F, 1F));
  }
}
