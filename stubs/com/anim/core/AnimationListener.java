/*
 * Stand-in for the animation library's listener: told when an Animation starts, ends or is
 * cancelled.
 */
package com.anim.core;

public interface AnimationListener {
    void onStart(Animation animation);

    void onEnd(Animation animation);

    void onCancel(Animation animation);
}
