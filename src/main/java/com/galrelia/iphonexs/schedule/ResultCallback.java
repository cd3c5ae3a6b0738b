/*
 * Receives a result code and a message, as ScheduleHelper.showDialog reports them.
 */
package com.galrelia.iphonexs.schedule;

public interface ResultCallback {
    void onResult(int code, String message);
}
