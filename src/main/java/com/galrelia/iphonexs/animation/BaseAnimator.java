package com.galrelia.iphonexs.animation;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

/**
 * One animation of a view: the subclass fills the set with its animators in animate(View), and
 * play runs the set with the given timing and hands it the listener.
 */
public abstract class BaseAnimator {

    /**
     * One set per instance, and every animate call adds its animators to this same set.
     */
    private final AnimatorSet animatorSet = new AnimatorSet();

    protected abstract void animate(View view);

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public AnimatorSet play(View view, long duration, Interpolator interpolator, Animator.AnimatorListener listener) {
        animate(view);
        // The set's duration overrides that of every child animator added by animate.
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(interpolator);
        if (listener != null) {
            // Added before start, so the listener also hears the start.
            animatorSet.addListener(listener);
        }
        animatorSet.start();
        return animatorSet;
    }
}
