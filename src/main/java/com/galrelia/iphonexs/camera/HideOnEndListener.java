package com.galrelia.iphonexs.camera;

import android.view.View;

final class HideOnEndListener implements com.anim.core.AnimationListener {
    final View view;

    HideOnEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onStart(com.anim.core.Animation animation) {
    }

    @Override
    public void onEnd(com.anim.core.Animation animation) {
        this.view.setVisibility(View.GONE);
    }

    @Override
    public void onCancel(com.anim.core.Animation animation) {
    }
}
