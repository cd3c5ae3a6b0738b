/*
 * Small helpers over org.json: a parse check, and lookups that give a fallback instead of
 * throwing.
 */
package com.galrelia.iphonexs.schedule;

import org.json.JSONException;
import org.json.JSONObject;

class JsonUtils {

    static boolean isJson(String text) {
        try {
            // Any text that JSONObject cannot parse, such as a JSON array, gives false.
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    static String getString(JSONObject json, String key, String fallback) {
        return json.optString(key, fallback);
    }

    static int getInt(JSONObject json, String key, int fallback) {
        return json.optInt(key, fallback);
    }
}
