/*
 * On any result, whatever its code or message, asks ScheduleManager to check the start_app
 * schedule for the activity.
 */
package com.galrelia.iphonexs.screens;

import com.galrelia.iphonexs.schedule.ResultCallback;
import com.galrelia.iphonexs.schedule.ScheduleManager;

class StartAppListener implements ResultCallback
{
    final CameraActivity activity;
    
    StartAppListener(final CameraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(final int code, final String message) {
        ScheduleManager.checkAndNotify("start_app", activity);
    }
}
