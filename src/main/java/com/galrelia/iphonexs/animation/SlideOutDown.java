/*
 * Fades the view out while moving it down by the parent height minus its top, for example 1920 −
 * 400 = 1520 px, so its top ends at the parent's bottom.
 */
package com.galrelia.iphonexs.animation;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ObjectAnimator;

public class SlideOutDown extends BaseAnimator {

  @Override public void animate(View view) {
    int distance = ((ViewGroup) view.getParent()).getHeight() - view.getTop();

    getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, "alpha", 1, 0), ObjectAnimator.ofFloat(view, "translationY", 0, distance));
  }
}
