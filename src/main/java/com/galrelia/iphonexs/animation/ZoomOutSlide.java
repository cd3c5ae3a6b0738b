/*
 * Keeps the view opaque for the first half, then fades it out while it shrinks to 10 percent.
 * translationY first rises 60 px, then drops by the parent height minus the view's top, for
 * example 1920 − 400 = 1520 px.
 */
package com.galrelia.iphonexs.animation;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ObjectAnimator;

public class ZoomOutSlide extends BaseAnimator {
  @Override protected void animate(final View view) {
    int distance = ((ViewGroup) view.getParent()).getHeight() - view.getTop();

    getAnimatorSet().playTogether(ObjectAnimator.ofFloat(view, "alpha", 1, 1, 0),
        ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.475f, 0.1f),
        ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.475f, 0.1f),
        ObjectAnimator.ofFloat(view, "translationY", 0, -60, distance));
  }
}
