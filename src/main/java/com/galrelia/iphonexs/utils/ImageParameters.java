package com.galrelia.iphonexs.utils;

/**
 * The preview's orientation state: portrait or not, the display orientation given to the camera
 * and the screen rotation in degrees.
 */
public class ImageParameters {

    /**
     * Plain public fields, false and 0 until the caller sets them.
     */
    public boolean isPortrait;
    public int displayOrientation;
    public int rotation;
}
