package com.galrelia.iphonexs.view;

import android.content.Context;
import android.view.View;

/**
 * Progress indicator that BitmapLoadTask shows while it decodes.
 */
public class ProgressLoading extends View {

    /**
     * Built in code through its one-argument constructor.
     */
    public ProgressLoading(Context context) {
        super(context);
    }
}
