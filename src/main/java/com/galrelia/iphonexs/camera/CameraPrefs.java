/*
 * Stores and reads camera settings (photo size, last saved photo path, tap-to-shoot, shutter
 * sound, location tagging and timer delay) in the private SharedPreferences file "frontflash".
 * Every setter writes a single key and calls commit(), which writes synchronously before
 * returning. Every getter returns a fixed default when its key is absent, so reads are valid
 * before any setter has run.
 */
package com.galrelia.iphonexs.camera;

import android.content.Context;
import android.content.SharedPreferences;

public class CameraPrefs {

    /**
     * Stored under "photo_size"; getPhotoSize reads it back and returns 5 when nothing has been
     * saved yet.
     */
    public static void setPhotoSize(Context context,int size){
        SharedPreferences pref = context.getSharedPreferences("frontflash", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putInt("photo_size",size);
        // commit() returns whether the write succeeded; that result is ignored here and in every
        // other setter.
        editor.commit();
    }

    /**
     * CameraUtils.saveBitmap calls this after each save with the resolved file path, so the value
     * always refers to the most recently saved photo.
     */
    public static void setPhotoPath(Context context,String pathPhoto){
        SharedPreferences pref = context.getSharedPreferences("frontflash", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putString("pathPhoto",pathPhoto);
        editor.commit();
    }

    /**
     * Returns an empty string until some photo path has been stored.
     */
    public static String getPhotoPath(Context context){
        SharedPreferences pref = context.getSharedPreferences("frontflash", Context.MODE_PRIVATE);
        return pref.getString("pathPhoto","");
    }

    /**
     * Read back by isTouchTakeCamera, which yields false until this has been called.
     */
    public static void setTouchTakeCamera(Context context,boolean touchTakeCamera){
        SharedPreferences pref = context.getSharedPreferences("frontflash", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean("touch_take_camera",touchTakeCamera);
        editor.commit();
    }

    public static void setTimerDelay(Context context,int timerDelay){
        SharedPreferences pref = context.getSharedPreferences("frontflash", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putInt("",timerDelay);
        editor.commit();
    }

    /**
     * Returns 0 when no delay has been stored.
     */
    public static int getTimerDelay(Context context){
        SharedPreferences pref = context.getSharedPreferences("frontflash", Context.MODE_PRIVATE);
        return pref.getInt("",0);
    }

    public static void setSoundTakeCamera(Context context,boolean soundTakeCamera){
        SharedPreferences pref = context.getSharedPreferences("frontflash", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean("sound_take_camera",soundTakeCamera);
        editor.commit();
    }

    /**
     * Defaults to false, so tap-to-shoot stays off until enabled.
     */
    public static boolean isTouchTakeCamera(Context context){
        SharedPreferences pref = context.getSharedPreferences("frontflash", Context.MODE_PRIVATE);
        return pref.getBoolean("touch_take_camera",false);
    }

    public static void setLocation(Context context,boolean location){
        SharedPreferences pref = context.getSharedPreferences("frontflash", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean("location",location);
        editor.commit();
    }

    /**
     * Defaults to false, so the shutter sound stays off until enabled.
     */
    public static boolean isSoundTakeCamera(Context context){
        SharedPreferences pref = context.getSharedPreferences("frontflash", Context.MODE_PRIVATE);
        return pref.getBoolean("sound_take_camera",false);
    }

    /**
     * Defaults to false when the setting was never saved.
     */
    public static boolean isLocation(Context context){
        SharedPreferences pref = context.getSharedPreferences("frontflash", Context.MODE_PRIVATE);
        return pref.getBoolean("location",false);
    }

    /**
     * A value of 5 comes back until setPhotoSize has stored another size.
     */
    public static int getPhotoSize(Context context){
        SharedPreferences pref = context.getSharedPreferences("frontflash", Context.MODE_PRIVATE);
        return pref.getInt("photo_size",5);
    }
}
