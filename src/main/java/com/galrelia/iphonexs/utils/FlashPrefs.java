package com.galrelia.iphonexs.utils;

import android.content.Context;
import android.hardware.Camera;

public class FlashPrefs {

    /**
     * The stored flash mode, auto when none is stored.
     */
    public static String getFlashMode(Context context) {
        // Whoever writes the mode must use this same file and key.
        return context.getSharedPreferences("frontflash", Context.MODE_PRIVATE)
                .getString("flash_mode", Camera.Parameters.FLASH_MODE_AUTO);
    }
}
