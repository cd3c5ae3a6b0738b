package com.galrelia.iphonexs.schedule;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

/**
 * Stores how often each ad id was shown today. The first show of a new day tells the callback that
 * the last day's tracking finished, then that a new one starts.
 */
class ShowTracker {
    private final SharedPreferences prefs;
    private TrackerCallback callback;

    ShowTracker(Context context) {
        prefs = context.getSharedPreferences("show_tracker", Context.MODE_PRIVATE);
    }

    void setCallback(TrackerCallback callback) {
        this.callback = callback;
    }

    void recordShow(String adId) {
        String today = DateFormat.format("yyyyMMdd", System.currentTimeMillis()).toString();
        // When no day is stored, the default is today, so the very first show triggers no
        // callbacks. A date change between shows calls onFinish and then onStart once, however
        // many days passed.
        if (!today.equals(prefs.getString("day", today)) && callback != null) {
            callback.onFinish();
            callback.onStart();
        }
        // The day and the incremented count go out in one commit. Counts are not cleared on a new
        // day, only by reset.
        prefs.edit().putString("day", today).putInt(adId, prefs.getInt(adId, 0) + 1).commit();
    }

    void reset() {
        prefs.edit().clear().commit();
    }
}
