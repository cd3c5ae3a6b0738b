package com.galrelia.iphonexs.camera;

final class EmptyAnimatorListener implements com.a.a.b {
    EmptyAnimatorListener() {
    }

    @Override
    public void a(com.a.a.a animator) {
    }

    @Override
    public void b(com.a.a.a animator) {
    }

    @Override
    public void c(com.a.a.a animator) {
    }
}
