/*
 * Stand-in for Audience Network's NativeAd (ads are not rebuilt): loadAd fills, through
 * testads.TestAdNetwork, with a test ad whose two images are the placeholder files
 * stubs/ad_cover.png and stubs/ad_icon.png, handed out as file URIs.
 */
package com.facebook.ads;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.io.File;

import testads.TestAdNetwork;

public class NativeAd implements Ad {
    private static final File STUBS = new File("stubs");

    private AdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fill = TestAdNetwork.request(TestAdNetwork.FACEBOOK, "native ad");
        TestAdNetwork.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                loaded = fill;
                if (fill) {
                    listener.onAdLoaded(NativeAd.this);
                } else {
                    listener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    /** Releases the ad: a request still in flight reports nothing. */
    public void destroy() {
        listener = null;
        loaded = false;
    }

    public String getAdTitle() {
        return loaded ? "Test ad" : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Test ad description" : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Install" : null;
    }

    public Image getAdCoverImage() {
        return loaded ? new Image(new File(STUBS, "ad_cover.png")) : null;
    }

    public Image getAdIcon() {
        return loaded ? new Image(new File(STUBS, "ad_icon.png")) : null;
    }

    /**
     * This only logs a show; unlike the real ad, it tracks and reports no clicks on the view.
     */
    public void registerViewForInteraction(View view) {
        TestAdNetwork.shown(TestAdNetwork.FACEBOOK, "native ad");
    }

    public static class Image {
        private final String url;

        Image(File file) {
            url = Uri.fromFile(file.getAbsoluteFile()).toString();
        }

        public String getUrl() {
            return url;
        }
    }
}
