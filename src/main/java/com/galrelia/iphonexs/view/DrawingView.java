package com.galrelia.iphonexs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Transparent layer over the camera preview, handed to SquareCameraPreview.
 */
public class DrawingView extends View {

    /**
     * Has the two-argument constructor that XML inflation uses.
     */
    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
