/*
 * Passes each Facebook interstitial event of one manager on. A finished load marks the manager
 * loaded and shows the ad on the activity with the manager's placement id. Display, dismissal and
 * errors go to InterstitialManager's static listener, if one is set, with the manager's schedule
 * id. Clicks and impression logging are ignored.
 */
package com.galrelia.iphonexs.schedule;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows the Facebook interstitial once it loads and reports its events to the schedule's listener.
 */
class FacebookAdListener implements InterstitialAdListener {
    final InterstitialManager manager;
    final Activity activity;

    FacebookAdListener(final InterstitialManager manager, final Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Same order as the AdMob listener: loaded is set first, then the ad is shown.
        manager.loaded = true;
        InterstitialManager.showFacebookFor(manager, InterstitialManager.getPlacementIdOf(manager), activity);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        if (InterstitialManager.getListener() != null) {
            InterstitialManager.getListener().onShow(manager.getScheduleId());
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (InterstitialManager.getListener() != null) {
            InterstitialManager.getListener().onDismiss(manager.getScheduleId());
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (InterstitialManager.getListener() != null) {
            // The error is reported by its message text, not by a code.
            InterstitialManager.getListener().onError(manager.getScheduleId(), adError.getErrorMessage());
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
