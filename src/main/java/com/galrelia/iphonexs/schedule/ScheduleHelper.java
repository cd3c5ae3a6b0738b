package com.galrelia.iphonexs.schedule;

import android.app.Activity;

public class ScheduleHelper {

    /**
     * The code names no dialog to show, so the callback is told the code at once.
     */
    public static void showDialog(Activity activity, int code, ResultCallback callback) {
        // Called at once on the caller's thread; the callback must not be null.
        callback.onResult(code, "");
    }
}
