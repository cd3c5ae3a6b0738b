/*
 * Recomputes the recording time from recordStartTime, displays it, and reposts itself every 100
 * ms, so it keeps running until it is removed from the handler.
 */
package com.galrelia.iphonexs.screens;

class ElapsedTimeTicker implements Runnable
{
    final CameraActivity activity;
    
    ElapsedTimeTicker(final CameraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        this.activity.elapsedMillis = System.currentTimeMillis() - this.activity.recordStartTime;
        this.activity.updateTimerText(this.activity.elapsedMillis);
        this.activity.handler.postDelayed(this, 100L);
    }
}
