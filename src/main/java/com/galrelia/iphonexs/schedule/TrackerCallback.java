/*
 * Told by ShowTracker when one day's tracking finishes and the next starts.
 */
package com.galrelia.iphonexs.schedule;

interface TrackerCallback {
    void onStart();

    void onFinish();
}
