/*
 * Stand-in for Audience Network's InterstitialAd (ads are not rebuilt): loadAd fills through
 * testads.TestAdNetwork; show() reports the ad displayed, then dismissed, as a user's close would.
 */
package com.facebook.ads;

import android.content.Context;

import testads.TestAdNetwork;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * The placement ID is ignored here, whereas Audience Network uses it to choose which ad to
     * request; every load goes through TestAdNetwork instead.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fill = TestAdNetwork.request(TestAdNetwork.FACEBOOK, "interstitial");
        TestAdNetwork.post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (fill) {
                    listener.onAdLoaded(InterstitialAd.this);
                } else {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        TestAdNetwork.shown(TestAdNetwork.FACEBOOK, "interstitial");
        TestAdNetwork.post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialDisplayed(InterstitialAd.this);
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        return true;
    }
}
