/*
 * Shared part of the ad stand-ins (AdMob's and Audience Network's; ads are not rebuilt): every
 * request fills with a test ad, delivered on the main looper and never at once, and each request
 * and show is logged under the tag "TestAds". Only a test's own call to failNextRequests makes a
 * network's next requests fail with no fill.
 */
package testads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class TestAdNetwork {
    public static final String FACEBOOK = "facebook";
    public static final String ADMOB = "admob";

    private static final Map<String, Integer> failing = new HashMap<>();

    private TestAdNetwork() {
    }

    public static void failNextRequests(String network, int count) {
        failing.put(network, count);
    }

    /** Logs one request and tells whether it fills. */
    public static boolean request(String network, String what) {
        int left = failing.containsKey(network) ? failing.get(network) : 0;
        if (left > 0) {
            failing.put(network, left - 1);
        }
        Log.i("TestAds", network + " " + what + " requested" + (left > 0 ? ", no fill" : ""));
        return left == 0;
    }

    public static void shown(String network, String what) {
        Log.i("TestAds", network + " " + what + " shown");
    }

    public static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
