package gopro.base.sdk.pro;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Wraps one Facebook interstitial request whose listener shows the ad as soon as it loads and
 * reports a failed load to an Adscallback. An exception while setting up the request is left to
 * the caller.
 */
public class FanADs {

    public void Build(Context context, String placementId, final Adscallback callback) {
        // Final so the listener can call show on this same ad.
        final InterstitialAd interstitialAd = new InterstitialAd(context, placementId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Only a failed load reaches the callback; display and dismissal do not. The
                // callback must be non-null when an error arrives.
                callback.onFail();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Loading starts only after the listener is set, so the load event cannot be missed.
        interstitialAd.loadAd();
    }

    public interface Adscallback {
        void onFail();
    }
}
