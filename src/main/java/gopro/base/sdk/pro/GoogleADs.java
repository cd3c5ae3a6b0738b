/*
 * Loads an AdMob interstitial, shows it as soon as it finishes loading, and reports what happens
 * to it through a four-method callback. Build attaches a listener to a new InterstitialAd and then
 * starts the load, so every later event reaches the caller's AdCallback. Nothing is kept in
 * fields, so each call is independent of the others.
 */
package gopro.base.sdk.pro;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GoogleADs {

    /**
     * The ad unit id and listener are set before loadAd runs at the end. The caller gets no handle
     * to the ad, so callbacks are the only feedback.
     */
    public void Build(Context activity,String ad_id,final  AdCallback callback ) {
            try {
                final InterstitialAd interstitialAd = new InterstitialAd(activity);
                interstitialAd.setAdUnitId(ad_id);
                interstitialAd.setAdListener(new AdListener() {

                                                 @Override
                                                 public void onAdLoaded() {
                                                     super.onAdLoaded();
                                                     // Showing the ad inside onAdLoaded makes it appear
                                                     // at once, without the caller choosing when. onLoad
                                                     // fires only after show has been requested.
                                                     interstitialAd.show();
                                                     callback.onLoad();
                                                 }
                                                 @Override
                                                 public void onAdOpened() {
                                                     super.onAdOpened();
                                                 }
                                                 @Override
                                                 public void onAdLeftApplication() {
                                                     super.onAdLeftApplication();
                                                     // onOpen is reported when the user leaves the app
                                                     // through the ad, not when the ad opens; onAdOpened
                                                     // above forwards nothing.
                                                     callback.onOpen();
                                                 }
                                                 @Override
                                                 public void onAdFailedToLoad(int i) {
                                                     super.onAdFailedToLoad(i);
                                                     callback.onFail();
                                                 }
                                                 @Override
                                                 public void onAdClosed() {
                                                     super.onAdClosed();
                                                     callback.onClose();
                                                 }
                                             });


                final AdRequest adRequest = new AdRequest.Builder().addTestDevice("").build();
                interstitialAd.loadAd(adRequest);
            }catch(Exception e){
                // An exception thrown while building or starting the request becomes onFail, the
                // same signal as a failed load, so callers cannot tell the two apart.
                callback.onFail();
            }

    }

    /**
     * Callers implement this to learn how a request ended. onFail can come from the SDK's
     * load-failure callback or directly from Build's catch block.
     */
    public interface AdCallback {
        void onLoad();
        void onOpen();
        void onClose();
        void onFail();
    }
}
