/*
 * Shrinks the view to zero scale, passing 30 percent at the midpoint. Alpha reaches zero at that
 * midpoint and stays there for the second half.
 */
package com.galrelia.iphonexs.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class ZoomOutFade extends BaseAnimator {
  @Override protected void animate(final View view) {
    getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, "alpha", 1f, 0f, 0f),
              ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.3f, 0f),
              ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.3f, 0f));

  }
}
