/*
 * Sends debug messages to Logcat under the tag ScheduleManager.
 */
package com.galrelia.iphonexs.schedule;

import android.util.Log;

class LogHelper {

    static void log(String message) {
        Log.d("ScheduleManager", message);
    }
}
