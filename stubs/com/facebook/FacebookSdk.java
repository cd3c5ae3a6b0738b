/*
 * Stand-in for the Audience Network SDK's entry point: ads are not rebuilt, the stand-in ads in
 * com.facebook.ads need no set-up.
 */
package com.facebook;

public final class FacebookSdk {

    /**
     * This is always true, unlike the SDK's, which is false before initialization.
     */
    public static boolean isInitialized() {
        return true;
    }
}
