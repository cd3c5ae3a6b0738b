package com.galrelia.iphonexs.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Camera preview surface, measured square to the width it is given. It keeps the camera it shows,
 * whether focusing is ready and the view that draws the focus area.
 */
public class SquareCameraPreview extends SurfaceView {

    private Camera camera;
    private boolean focusReady;
    private DrawingView drawingView;

    public SquareCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored, so a width of 1080 measures 1080 by 1080 whatever the parent
        // offers.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    /**
     * The setters only store their values; nothing here starts the camera or redraws.
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public void setIsFocusReady(boolean focusReady) {
        this.focusReady = focusReady;
    }

    public void setDrawingView(DrawingView drawingView) {
        this.drawingView = drawingView;
    }
}
