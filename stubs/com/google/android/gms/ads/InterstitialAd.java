/*
 * Stand-in for AdMob's InterstitialAd (ads are not rebuilt): loadAd fills through
 * testads.TestAdNetwork; show() reports the ad opened, then closed, as a user's close would.
 */
package com.google.android.gms.ads;

import android.content.Context;

import testads.TestAdNetwork;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The ad unit ID is ignored here, whereas AdMob's InterstitialAd throws IllegalStateException
     * when loadAd is called before an ID is set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean fill = TestAdNetwork.request(TestAdNetwork.ADMOB, "interstitial");
        TestAdNetwork.post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        TestAdNetwork.shown(TestAdNetwork.ADMOB, "interstitial");
        TestAdNetwork.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }
}
