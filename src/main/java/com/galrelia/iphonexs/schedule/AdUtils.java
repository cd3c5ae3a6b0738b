package com.galrelia.iphonexs.schedule;

import android.app.Activity;
import android.content.Context;

/**
 * Counts the interstitials shown since the last reset, and names the configuration entry that
 * applies to this device: its country.
 */
class AdUtils {
    static int flag = 0;
    /**
     * Goes up by one per show until reset sets it back to zero.
     */
    static int shown = 0;

    static void reset() {
        shown = 0;
    }

    static void onAdShown(Activity activity, int showCount, int clickCount, int maxShows, int interval, String adId) {
        shown++;
        LogHelper.log(adId + " shown " + shown + " of " + maxShows);
    }

    static String getConfigKey(Context context) {
        // The country of the resources' locale; an en_US locale gives "US".
        return context.getResources().getConfiguration().locale.getCountry();
    }
}
