/*
 * Schedule listener for CameraActivity that closes the activity once the back_pressed ad has
 * either shown or failed, so leaving waits for that outcome. Other tags and dismissals are
 * ignored.
 */
package com.galrelia.iphonexs.screens;

import com.galrelia.iphonexs.schedule.ScheduleListener;

class AdCloseListener implements ScheduleListener
{
    final CameraActivity activity;
    
    AdCloseListener(final CameraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onShow(final String tag) {
        if (tag.equals("back_pressed")) {
            this.activity.finish();
        }
    }
    
    @Override
    public void onError(final String tag, final String error) {
        if (tag.equals("back_pressed")) {
            this.activity.finish();
        }
    }
    
    @Override
    public void onDismiss(final String tag) {
    }
}
