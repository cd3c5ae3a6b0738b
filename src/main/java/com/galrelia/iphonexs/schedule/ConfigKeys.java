package com.galrelia.iphonexs.schedule;

/**
 * The keys of the schedule's configuration. Their text is hidden and not in the code, so each is
 * empty, and decode gives its argument back.
 */
class ConfigKeys {
    static final String SECTION = "";
    static final String START_DELAY = "";
    static final String REPEAT_INTERVAL = "";
    static final String ID = "";
    static final String COUNTER_PREFIX = "";

    /**
     * Returns its argument unchanged; keys pass through it without effect.
     */
    static String decode(String key) {
        return key;
    }
}
