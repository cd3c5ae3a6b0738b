package com.galrelia.iphonexs.anim;

import com.anim.core.Animation;

/**
 * An animation that AnimatorBuilder started.
 */
public class AnimatorHolder {

    final Animation animation;

    AnimatorHolder(Animation animation) {
        this.animation = animation;
    }
}
