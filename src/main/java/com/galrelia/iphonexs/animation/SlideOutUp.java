/*
 * Fades the view out while shifting it up by its bottom coordinate, so its bottom edge ends at the
 * parent's top edge.
 */
package com.galrelia.iphonexs.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class SlideOutUp extends BaseAnimator {

  @Override public void animate(View view) {
    getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, "alpha", 1, 0), ObjectAnimator.ofFloat(view, "translationY", 0, -view.getBottom()));
  }
}
