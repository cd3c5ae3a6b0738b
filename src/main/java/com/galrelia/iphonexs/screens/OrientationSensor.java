package com.galrelia.iphonexs.screens;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows the device's orientation. lockOrientation remembers the current one, rounded to 0, 90,
 * 180 or 270 degrees, and getOrientation gives that remembered value.
 */
class OrientationSensor extends OrientationEventListener {

    private int current = 0;
    /**
     * Stays 0 until lockOrientation is first called.
     */
    private int locked = 0;

    OrientationSensor(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation != ORIENTATION_UNKNOWN) {
            // Rounds to the nearest quarter: 44 gives 0, 46 gives 90, and 350 gives 360, which
            // wraps to 0. Unknown readings keep the last value.
            current = ((orientation + 45) / 90 * 90) % 360;
        }
    }

    public void lockOrientation() {
        locked = current;
    }

    public int getOrientation() {
        return locked;
    }
}
