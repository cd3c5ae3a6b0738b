/*
 * Passes tracker callbacks to the interstitial manager: when tracking finishes it resets AdUtils
 * and the manager's tracker, and start does nothing.
 */
package com.galrelia.iphonexs.schedule;

class AdCallbackAdapter implements TrackerCallback
{
    final InterstitialManager manager;
    
    AdCallbackAdapter(final InterstitialManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void onStart() {
    }
    
    @Override
    public void onFinish() {
        AdUtils.reset();
        this.manager.tracker.reset();
    }
}
