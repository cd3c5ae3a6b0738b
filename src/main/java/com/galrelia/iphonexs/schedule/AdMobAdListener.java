/*
 * Passes each AdMob interstitial event of one manager on. A finished load marks the manager loaded
 * and shows the ad on the activity. Opening, closing and load failures go to the listener that
 * InterstitialManager keeps statically, each tagged with the manager's schedule id.
 */
package com.galrelia.iphonexs.schedule;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the AdMob interstitial once it loads and reports its events to the schedule's listener.
 */
class AdMobAdListener extends AdListener {
    final InterstitialManager manager;
    final Activity activity;

    AdMobAdListener(final InterstitialManager manager, final Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // The flag is set before the show call.
        manager.loaded = true;
        InterstitialManager.showAdMobFor(manager, InterstitialManager.getPlacementIdOf(manager), activity);
    }

    @Override
    public void onAdOpened() {
        // Each callback first checks for a listener; when none is set, the event is dropped.
        if (InterstitialManager.getListener() != null) {
            InterstitialManager.getListener().onShow(manager.getScheduleId());
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (InterstitialManager.getListener() != null) {
            // The numeric error code is passed on as text.
            InterstitialManager.getListener().onError(manager.getScheduleId(), String.valueOf(errorCode));
        }
    }

    @Override
    public void onAdClosed() {
        if (InterstitialManager.getListener() != null) {
            InterstitialManager.getListener().onDismiss(manager.getScheduleId());
        }
    }
}
