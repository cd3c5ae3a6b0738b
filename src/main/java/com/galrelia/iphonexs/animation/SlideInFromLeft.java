/*
 * Fades the view in while sliding it right into place. It starts left of its position by the
 * parent width minus its left edge, for example 1080 − 80 = 1000 px.
 */
package com.galrelia.iphonexs.animation;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ObjectAnimator;

public class SlideInFromLeft extends BaseAnimator {

  @Override public void animate(View view) {
    int distance = ((ViewGroup) view.getParent()).getWidth() - view.getLeft();

    getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1), ObjectAnimator.ofFloat(view, "translationX", -distance, 0));
  }
}
