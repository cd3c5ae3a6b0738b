/*
 * Holds the AnimatorSet that into started; the field is readable only within this package.
 */
package com.galrelia.iphonexs.anim;

import com.nineoldandroids.animation.AnimatorSet;

/**
 * An animation that AnimatorBuilder started.
 */
public class AnimatorHolder {

    final AnimatorSet animation;

    AnimatorHolder(AnimatorSet animation) {
        this.animation = animation;
    }
}
