/*
 * Counts down with Android's CountDownTimer and, when the time is up, calls the camera screen's
 * takePhotoFromButton. Ticks are ignored here.
 */
package com.galrelia.iphonexs.screens;

import android.os.CountDownTimer;

/**
 * The shutter's self-timer: takes the photo when the countdown finishes.
 */
class ShutterCountDownTimer extends CountDownTimer {

    final CameraActivity activity;

    ShutterCountDownTimer(final CameraActivity activity, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        this.activity.takePhotoFromButton();
    }
}
