/*
 * Fades the view out while shifting it right by the parent width minus its left edge, for example
 * 1080 − 80 = 1000 px, so its left edge ends at the parent's right.
 */
package com.galrelia.iphonexs.animation;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ObjectAnimator;

public class SlideOutRight extends BaseAnimator {

  @Override public void animate(View view) {
    int distance = ((ViewGroup) view.getParent()).getWidth() - view.getLeft();

    getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, "alpha", 1, 0), ObjectAnimator.ofFloat(view, "translationX", 0, distance));
  }
}
