/*
 * Callbacks reporting, per tag, when content is shown, fails with a message, or is dismissed.
 */
package com.galrelia.iphonexs.schedule;

public interface ScheduleListener {
    void onShow(String tag);
    void onError(String tag, String message);
    void onDismiss(String tag);
}
