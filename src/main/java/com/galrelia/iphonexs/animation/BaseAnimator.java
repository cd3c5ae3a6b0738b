package com.galrelia.iphonexs.animation;

import android.view.View;
import android.view.animation.Interpolator;

import com.anim.core.Animation;
import com.anim.core.AnimationListener;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * One animation of a view: the subclass fills the set with its animators in animate(View), and
 * play runs the set with the given timing, telling the listener when it starts, ends or is
 * cancelled.
 */
public abstract class BaseAnimator {

    private final Animation animatorSet = new Animation();

    protected abstract void animate(View view);

    public Animation getAnimatorSet() {
        return animatorSet;
    }

    public Animation play(View view, long duration, Interpolator interpolator, final AnimationListener listener) {
        animate(view);
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(interpolator);
        if (listener != null) {
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onStart(animatorSet);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onEnd(animatorSet);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.onCancel(animatorSet);
                }
            });
        }
        animatorSet.start();
        return animatorSet;
    }
}
