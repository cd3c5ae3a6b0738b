/*
 * Applies the color effect picked from the filter list to the camera and restores the capture
 * controls that the options panel hid.
 */
package com.galrelia.iphonexs.screens;

import android.view.View;
import android.widget.AdapterView;

import com.holo.R;
import com.galrelia.iphonexs.camera.CameraUtils;
import com.galrelia.iphonexs.camera.FilterPresets;

class ColorEffectItemClickListener implements AdapterView.OnItemClickListener
{
    final CameraActivity activity;
    
    ColorEffectItemClickListener(final CameraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // The body runs only when i equals position, so positions 0 to 8 act once and any other
        // position, such as 9, does nothing.
        for (int i = 0; i < 9; ++i) {
            if (i != position) {
                continue;
            }
            activity.colorEffect = FilterPresets.createFilterList().get(position).getEffect();
            // The two steps are wrapped separately, so a rejected effect still lets the parameters
            // be pushed to the camera and the controls be restored.
            try {
                activity.parameters.setColorEffect(FilterPresets.createFilterList().get(position).getEffect());
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                activity.camera.setParameters(activity.parameters);
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
            }
            // Once the options layout animates out, the preview takes input again and the capture,
            // gallery and mode controls reappear.
            CameraUtils.animateOut(activity.optionsLayout, 13);
            activity.cameraPreview.setEnabled(true);
            activity.captureButton.setVisibility(View.VISIBLE);
            activity.galleryButton.setVisibility(View.VISIBLE);
            activity.modeContainer.setVisibility(View.VISIBLE);
            // Position 4 gets a different toggle background from every other filter.
            if (i != 4) {
                activity.modeToggleButton.setBackgroundResource(R.attr.drawerArrowStyle);
                break;
            }
            activity.modeToggleButton.setBackgroundResource(R.attr.drawableSize);
            break;
        }
    }
}
