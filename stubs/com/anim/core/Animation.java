/*
 * Stand-in for the animation library the screens' listeners name, handing on to nineoldandroids:
 * a set of animators (a nineoldandroids AnimatorSet, which is final and so is held) whose
 * a(...) plays them together.
 */
package com.anim.core;

import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

public class Animation {

    private final AnimatorSet set = new AnimatorSet();

    public void a(Animator... items) {
        set.playTogether(items);
    }

    public Animation setDuration(long duration) {
        set.setDuration(duration);
        return this;
    }

    public void setInterpolator(Interpolator interpolator) {
        set.setInterpolator(interpolator);
    }

    public void addListener(Animator.AnimatorListener listener) {
        set.addListener(listener);
    }

    public void start() {
        set.start();
    }
}
