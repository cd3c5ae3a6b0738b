/*
 * Collects the settings of one animation and, in into, asks the enum for a new animator of its
 * type and plays it on the view straight away. The setters only store a value and return the same
 * builder, so they can be chained in any order before into.
 */
package com.galrelia.iphonexs.anim;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.galrelia.iphonexs.animation.BaseAnimator;

/**
 * Builds and plays one animation: create(type).duration(ms).interpolator(i).listener(l).into(view).
 */
public class AnimatorBuilder {

    private final AnimationType type;
    /**
     * Milliseconds; one second unless duration is called.
     */
    private long duration = 1000;
    /**
     * Stays null unless set; play hands it to the set as it is.
     */
    private Interpolator interpolator;
    private Animator.AnimatorListener listener;

    private AnimatorBuilder(AnimationType type) {
        this.type = type;
    }

    public static AnimatorBuilder create(AnimationType type) {
        return new AnimatorBuilder(type);
    }

    public AnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimatorBuilder interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public AnimatorBuilder listener(Animator.AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Plays the type's animator on the view and returns what is playing.
     */
    public AnimatorHolder into(View view) {
        // getAnimator creates a fresh animator on each call, so one builder can start the same
        // animation on several views.
        BaseAnimator animator = type.getAnimator();
        return new AnimatorHolder(animator.play(view, duration, interpolator, listener));
    }
}
