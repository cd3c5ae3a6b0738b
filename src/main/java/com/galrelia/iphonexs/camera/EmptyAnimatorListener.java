package com.galrelia.iphonexs.camera;

final class EmptyAnimatorListener implements com.anim.core.AnimationListener {
    EmptyAnimatorListener() {
    }

    @Override
    public void onStart(com.anim.core.Animation animation) {
    }

    @Override
    public void onEnd(com.anim.core.Animation animation) {
    }

    @Override
    public void onCancel(com.anim.core.Animation animation) {
    }
}
