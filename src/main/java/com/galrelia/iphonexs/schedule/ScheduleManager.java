package com.galrelia.iphonexs.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleManager {

    private static ScheduleListener listener;

    public static int count = 0;
    static ArrayList<Object> pendingItems = new ArrayList();
    static boolean active = false;
    static boolean foundSection = false;

    public static void setListener(ScheduleListener listener1) {
        listener = listener1;
        InterstitialManager.setListener(listener);

    }
    private static JSONObject loadSavedJson(Context context) {

        if (!context.getSharedPreferences(strings[18], Context.MODE_PRIVATE).getString(strings[30], "").equalsIgnoreCase("")) {
            SharedPreferences mPrefs = context.getSharedPreferences(strings[18], Context.MODE_PRIVATE);
            String network = mPrefs.getString(strings[30], "");
            String placementId = mPrefs.getString(strings[3], "");
            int startDelay = mPrefs.getInt(strings[21], 1);
            int repeatInterval = mPrefs.getInt(strings[7], 1);
            int chance = mPrefs.getInt(strings[11], 0);
            int repeat = mPrefs.getInt(strings[29], 0);
            int start = mPrefs.getInt(strings[1], 0);
            int end = mPrefs.getInt(strings[24], 0);
            try {
                return new JSONObject().put(strings[30], network).put(strings[3], placementId).put(strings[21], startDelay).put(strings[7], repeatInterval).put(strings[10], new JSONObject().put(strings[27], new JSONObject().put(strings[1], start).put(strings[24], end).put(strings[11], chance).put(strings[29], repeat)));
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    private static JSONObject loadSettingsJson(String ID, Context context) {

        SharedPreferences mPrefs;

        if (!context.getSharedPreferences(strings[0] + ID, Context.MODE_PRIVATE).getString(strings[30], "").equalsIgnoreCase("")) {
            mPrefs = context.getSharedPreferences(strings[0] + ID, Context.MODE_PRIVATE);
        } else {
            mPrefs = context.getSharedPreferences(strings[19], Context.MODE_PRIVATE);
        }
        String network = mPrefs.getString(strings[30], "");
        String placementId = mPrefs.getString(strings[3], "");
        int startDelay = mPrefs.getInt(strings[21], 1);
        int repeatInterval = mPrefs.getInt(strings[7], 1);
        int chance = mPrefs.getInt(strings[11], 0);
        int repeat = mPrefs.getInt(strings[29], 0);
        int start = mPrefs.getInt(strings[1], 0);
        int end = mPrefs.getInt(strings[24], 0);
        JSONObject json = new JSONObject();
        try {
            json.put(ID, new JSONObject().put(strings[30], network).put(strings[3], placementId).put(strings[21], startDelay).put(strings[7], repeatInterval).put(strings[10], new JSONObject().put(strings[27], new JSONObject().put(strings[1], start).put(strings[24], end).put(strings[11], chance).put(strings[29], repeat))));
            if (!context.getSharedPreferences(strings[18], Context.MODE_PRIVATE).getString(strings[30], "").equalsIgnoreCase("")) {
                json.put(strings[27], loadSavedJson(context));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public static void saveSettings(Context context, String id, String network, String placementId, int startDelay, int repeatInterval, int chance, int repeat, int start, int end) {
        SharedPreferences mPrefs = context.getSharedPreferences(strings[0] + id, Context.MODE_PRIVATE);
        mPrefs.edit().putString(strings[30], network).commit();
        mPrefs.edit().putString(strings[3], placementId).commit();
        mPrefs.edit().putInt(strings[21], startDelay).commit();
        mPrefs.edit().putInt(strings[7], repeatInterval).commit();
        mPrefs.edit().putInt(strings[11], chance).commit();
        mPrefs.edit().putInt(strings[29], repeat).commit();
        mPrefs.edit().putInt(strings[1], start).commit();
        mPrefs.edit().putInt(strings[24], end).commit();

    }

    public static void checkAndNotify(String ID, Activity activity) {
        LogHelper.log(strings[26] + ID);
        String configuration = null;
        int startDelay = 0;
        int repeatInterval = 0;
        JSONObject savedItem = null;
        JSONObject item = null;
        JSONObject selectedItem = null;
        boolean found = false;

        SharedPreferences mPrefs = activity.getSharedPreferences(strings[25], Context.MODE_PRIVATE);

        try {
            configuration = new String(Base64.decode(mPrefs.getString(strings[32], "").getBytes(), Base64.CRLF));
            if (JsonUtils.isJson(configuration)) {
                JSONObject json = new JSONObject(configuration);
                if (json.has(ConfigKeys.decode(ConfigKeys.SECTION))) {
                    item = (JSONObject) json.get(ConfigKeys.decode(ConfigKeys.SECTION));
                }
            }
            if (item == null) {
                item = loadSettingsJson(ID, activity);
                LogHelper.log(item.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(ID, strings[14]);
            }
        }

        try {
            Iterator<?> keys = item.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (item.get(key) instanceof JSONObject) {
                    JSONObject entry = (JSONObject) item.get(key);
                    if (key.equalsIgnoreCase(strings[27])) {
                        foundSection = true;
                        if (!key.equalsIgnoreCase(ID)) {
                            savedItem = entry;
                        }
                    }
                    if (key.equalsIgnoreCase(ID)) {
                        startDelay = JsonUtils.getInt(entry, ConfigKeys.decode(ConfigKeys.START_DELAY), 1);
                        repeatInterval = JsonUtils.getInt(entry, ConfigKeys.decode(ConfigKeys.REPEAT_INTERVAL), 1);
                        selectedItem = entry;
                        entry.put(ConfigKeys.decode(ConfigKeys.ID), key);
                        found = true;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(ID, strings[5]);
            }
        }

        if (!found && listener != null) {
            listener.onError(ID, strings[12] + ID + strings[20]);
        }
        int counter = mPrefs.getInt(ConfigKeys.decode(ConfigKeys.COUNTER_PREFIX) + ID, 0);
        counter++;
        mPrefs.edit().putInt(ConfigKeys.decode(ConfigKeys.COUNTER_PREFIX) + ID, counter).commit();

        if (shouldShow(ID, startDelay, repeatInterval, activity)) {

            InterstitialManager manager = new InterstitialManager(selectedItem, activity, listener);
            manager.setConfig(savedItem);
            manager.setScheduleId(ID);
            if (!TextUtils.isEmpty(manager.getPlacementId()) && !TextUtils.isEmpty(manager.getNetwork())) {
                manager.setEnabled(false);
                manager.showInterstitial(activity);
                return;
            }
            if (listener != null) {
                listener.onError(manager.getScheduleId(), strings[38] + manager.getScheduleId());
            }
            return;
        }


        if (listener != null) {
            listener.onError(ID, strings[31] + ID);
        }

    }

    // True on the start count, then on every interval-th call after it.
    private static boolean shouldShow(String ID, int startDelay, int repeatInterval, Context context) {
        if (startDelay != 0 && repeatInterval != 0) {
            int counter = context.getSharedPreferences(strings[25], Context.MODE_PRIVATE).getInt(ConfigKeys.decode(ConfigKeys.COUNTER_PREFIX) + ID, 0);
            if (counter < startDelay) {
                return false;
            }
            if (counter != startDelay) {
                if ((counter - startDelay) % repeatInterval != 0) {
                    return false;
                }

            }

        } else {
            return false;
        }
        return true;
    }

    private static final String[] strings;

    // Decodes the XOR-obfuscated key table.
    static {
        String[] decoded = new String[39];
        int length = "".length();
        String source = "";
        int index = 0;
        char chunkLength = '\u0004';
        int position = -1;
        outer: while (true) {
            if (length == 0) { strings = decoded; break; }
            int start = position + 1;
            String chunk = source.substring(start, start + chunkLength);
            int slot = index;
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                for (int k = 0; charCount > k; k++) {
                    char ch = chars[k];
                    int key;
                    switch (k % 7) {
                        case 0:
                            key = 55;
                            break;
                        case 1:
                            key = 34;
                            break;
                        case 2:
                            key = 22;
                            break;
                        case 3:
                            key = 63;
                            break;
                        case 4:
                            key = 1;
                            break;
                        case 5:
                            key = 89;
                            break;
                        default:
                            key = 34;
                            break;
                    }
                    chars[k] = (char) (key ^ ch);
                }
                String value = new String(chars).intern();
                int next;
                switch (pass) {
                    case 0:
                        index = slot + 1;
                        decoded[slot] = value;
                        next = start + chunkLength;
                        if (next < length) {
                            chunkLength = source.charAt(next);
                            break;
                        }
                        strings = decoded;
                        break outer;
                    default:
                        index = slot + 1;
                        decoded[slot] = value;
                        position = start + chunkLength;
                        if (position < length) {
                            chunkLength = source.charAt(position);
                            continue outer;
                        }
                        source = "";
                        length = "".length();
                        chunkLength = '\u0016';
                        next = -1;
                        break;
                }
                start = next + 1;
                chunk = source.substring(start, start + chunkLength);
                slot = index;
                pass = 0;
            }
        }
    }

}
