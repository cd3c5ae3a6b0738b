/*
 * Writes each event to Logcat at info level under the tag LogX, prefixed with the app's package
 * name.
 */
package gopro.base.sdk.pro;

import android.content.Context;
import android.util.Log;

/**
 * Logs the splash screen's events.
 */
public class LogX {

    private final Context context;

    public LogX(Context context) {
        this.context = context;
    }

    public void NewEvent(String event) {
        Log.i("LogX", context.getPackageName() + ": " + event);
    }
}
