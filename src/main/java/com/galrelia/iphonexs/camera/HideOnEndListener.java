package com.galrelia.iphonexs.camera;

import android.view.View;

final class HideOnEndListener implements com.a.a.b {
    final View view;

    HideOnEndListener(View view) {
        this.view = view;
    }

    @Override
    public void a(com.a.a.a animator) {
    }

    @Override
    public void b(com.a.a.a animator) {
        this.view.setVisibility(View.GONE);
    }

    @Override
    public void c(com.a.a.a animator) {
    }
}
