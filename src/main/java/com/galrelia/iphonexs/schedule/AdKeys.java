package com.galrelia.iphonexs.schedule;

/**
 * The keys and network names of an interstitial's configuration. Their text is hidden and not in
 * the code, so each is empty, and decode gives its argument back.
 */
class AdKeys {
    static final String SCHEDULE_ID = "";
    static final String NETWORK = "";
    static final String PLACEMENT_ID = "";
    static final String ADMOB = "";
    static final String NETWORK_C = "";
    static final String FACEBOOK = "";

    /**
     * Returns its argument unchanged, so a key gives the same string whether or not it passes
     * through here.
     */
    static String decode(String key) {
        return key;
    }
}
