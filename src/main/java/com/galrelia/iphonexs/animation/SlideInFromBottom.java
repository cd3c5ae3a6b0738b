package com.galrelia.iphonexs.animation;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ObjectAnimator;

public class SlideInFromBottom extends BaseAnimator {

  /**
   * The parent must be a ViewGroup that is already laid out. For example, a parent 1920 high and a
   * view top at 1600 give a start offset of 320.
   */
  @Override public void animate(View view) {
    // The view starts with its top edge on the parent's bottom edge and slides up into place.
    int distance = ((ViewGroup) view.getParent()).getHeight() - view.getTop();

    getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1), ObjectAnimator.ofFloat(view, "translationY", distance, 0));
  }
}
