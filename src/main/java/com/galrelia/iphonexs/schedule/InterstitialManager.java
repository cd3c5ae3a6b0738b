package com.galrelia.iphonexs.schedule;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Iterator;

import org.json.JSONObject;

public class InterstitialManager
{
    private static ScheduleListener listener;
    private static final String[] strings;
    InterstitialAd admobAd;
    int clickCount;
    private JSONObject config;
    boolean enabled;
    com.facebook.ads.InterstitialAd facebookAd;
    boolean facebookFirst;
    private String scheduleId;
    private String network;
    private String placementId;
    private int maxShows;
    ShowTracker tracker;
    boolean loaded;
    int showCount;
    int interval;
    
    public InterstitialManager(JSONObject jsonObject, final Context context, final ScheduleListener listener) {
        this.network = "";
        this.placementId = "";
        this.scheduleId = "";
        this.maxShows = 0;
        this.enabled = false;
        this.loaded = false;
        this.showCount = 0;
        this.clickCount = 0;
        this.interval = 0;
        this.facebookFirst = false;
        InterstitialManager.listener = listener;
        this.loadConfig(jsonObject, context, false);
    }
    
    static ScheduleListener getListener() {
        return InterstitialManager.listener;
    }
    
    static String getNetworkOf(final InterstitialManager interstitialManager) {
        return interstitialManager.network;
    }
    
    public static void setListener(final ScheduleListener listener) {
        InterstitialManager.listener = listener;
    }
    
    static void showAdMobFor(final InterstitialManager interstitialManager, final String placementId, final Activity activity) {
        interstitialManager.showAdMob(placementId, activity);
    }
    
    private void showAdMob(final String placementId, final Activity activity) {
        if (this.admobAd == null) {
            this.admobAd = new InterstitialAd(activity.getApplicationContext());
        }
        if (this.admobAd.isLoaded()) {
            this.admobAd.show();
            this.tracker.recordShow(this.network);
            AdUtils.onAdShown(activity, this.showCount, this.clickCount, this.maxShows, this.interval, this.network);
        }
        else {
            (this.admobAd = new InterstitialAd(activity.getApplicationContext())).setAdUnitId(placementId);
            this.admobAd.loadAd(new AdRequest.Builder().build());
            this.admobAd.setAdListener(new AdMobAdListener(this, activity));
        }
    }
    
    private boolean isConfigured(final Context context) {
        return !TextUtils.isEmpty(this.network) && !TextUtils.isEmpty(this.placementId);
    }
    
    static String getPlacementIdOf(final InterstitialManager interstitialManager) {
        return interstitialManager.placementId;
    }
    
    static void showNetworkCFor(final InterstitialManager interstitialManager, final String placementId, final Activity activity) {
        interstitialManager.showNetworkC(placementId, activity);
    }
    
    private void showFacebook(final String placementId, final Activity activity) {
        if (this.facebookAd == null) {
            this.facebookAd = new com.facebook.ads.InterstitialAd(activity, placementId);
        }
        if (this.facebookAd.isAdLoaded()) {
            this.facebookAd.show();
            this.tracker.recordShow(this.network);
            AdUtils.onAdShown(activity, this.showCount, this.clickCount, this.maxShows, this.interval, this.network);
        }
        else {
            this.facebookAd.setAdListener(new FacebookAdListener(this, activity));
            this.facebookAd.loadAd();
        }
    }
    
    static String getScheduleIdOf(final InterstitialManager interstitialManager) {
        return interstitialManager.scheduleId;
    }
    
    static void showFacebookFor(final InterstitialManager interstitialManager, final String placementId, final Activity activity) {
        interstitialManager.showFacebook(placementId, activity);
    }
    
    private void showNetworkC(final String placementId, final Activity activity) {
    }
    
    static int getMaxShowsOf(final InterstitialManager interstitialManager) {
        return interstitialManager.maxShows;
    }
    
    static void showNetworkDFor(final InterstitialManager interstitialManager, final String placementId, final Activity activity) {
        interstitialManager.showNetworkD(placementId, activity);
    }
    
    private void showNetworkD(final String placementId, final Activity activity) {
    }
    
    static JSONObject getConfigOf(final InterstitialManager interstitialManager) {
        return interstitialManager.config;
    }
    
    public void showInterstitial(final Activity activity) {
        if (this.isConfigured(activity)) {
            try {
                activity.runOnUiThread(new ShowAdTask(this, activity));
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    public void setScheduleId(final String scheduleId) {
        this.scheduleId = scheduleId;
    }
    
    public void setConfig(final JSONObject config) {
        this.config = config;
    }
    
    public void loadConfig(final JSONObject jsonObject, final Context context, final boolean skipScheduleId) {
        int minMaxShows = 50;
        final int flag = AdUtils.flag;
        if (jsonObject == null) {
            return;
        }
        if (this.tracker == null) {
            this.tracker = new ShowTracker(context);
        }
        this.tracker.setCallback(new AdCallbackAdapter(this));
        if (!skipScheduleId) {
            this.scheduleId = JsonUtils.getString(jsonObject, AdKeys.decode(AdKeys.SCHEDULE_ID), "");
        }
        this.network = JsonUtils.getString(jsonObject, AdKeys.decode(AdKeys.NETWORK), "");
        this.placementId = JsonUtils.getString(jsonObject, AdKeys.decode(AdKeys.PLACEMENT_ID), "");
        if (this.placementId.equalsIgnoreCase(InterstitialManager.strings[10])) {
            this.facebookFirst = true;
        }
        else {
            this.facebookFirst = false;
        }
        final String configKey = AdUtils.getConfigKey(context);
        if (!this.network.equalsIgnoreCase(InterstitialManager.strings[2])) {
            if (!this.network.equalsIgnoreCase(InterstitialManager.strings[8]) && !this.network.equalsIgnoreCase(InterstitialManager.strings[9]) && !this.network.equalsIgnoreCase(InterstitialManager.strings[7])) {
                return;
            }
        }
        try {
            done: {
                useMinimum: {
                    if (!configKey.equalsIgnoreCase(InterstitialManager.strings[12])) {
                        final JSONObject keyedConfigs = jsonObject.getJSONObject(InterstitialManager.strings[3]);
                        if (keyedConfigs != null) {
                            final JSONObject selected;
                            if (keyedConfigs.has(configKey)) {
                                selected = keyedConfigs.getJSONObject(configKey);
                            }
                            else {
                                selected = keyedConfigs.getJSONObject(InterstitialManager.strings[4]);
                                if (flag != 0) {
                                    break useMinimum;
                                }
                            }
                            this.showCount = JsonUtils.getInt(selected, InterstitialManager.strings[0], 0);
                            this.clickCount = JsonUtils.getInt(selected, InterstitialManager.strings[5], 0);
                            this.maxShows = JsonUtils.getInt(selected, InterstitialManager.strings[11], 0);
                            this.interval = JsonUtils.getInt(selected, InterstitialManager.strings[1], 0);
                        }
                        break done;
                    }
                }
                // Use the lowest limits found across all entries
                final JSONObject keyedConfigs = jsonObject.getJSONObject(InterstitialManager.strings[3]);
                if (keyedConfigs != null) {
                    try {
                        final Iterator<String> keys = keyedConfigs.keys();
                        int minShowCount = 50;
                        int minClickCount = 50;
                        while (true) {
                            if (!keys.hasNext()) {
                                this.maxShows = minMaxShows;
                                this.showCount = minShowCount;
                                this.clickCount = minClickCount;
                                if (flag == 0) {
                                    break;
                                }
                            }
                            else {
                                final JSONObject entry = keyedConfigs.getJSONObject(keys.next());
                                if (JsonUtils.getInt(entry, InterstitialManager.strings[11], 0) < minMaxShows) {
                                    minMaxShows = JsonUtils.getInt(entry, InterstitialManager.strings[11], 0);
                                }
                                if (JsonUtils.getInt(entry, InterstitialManager.strings[0], 0) < minShowCount) {
                                    minShowCount = JsonUtils.getInt(entry, InterstitialManager.strings[0], 0);
                                }
                                if (JsonUtils.getInt(entry, InterstitialManager.strings[5], 0) < minClickCount) {
                                    minClickCount = JsonUtils.getInt(entry, InterstitialManager.strings[5], 0);
                                }
                            }
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            System.out.println(String.valueOf(this.showCount) + InterstitialManager.strings[6] + this.clickCount + InterstitialManager.strings[6] + this.maxShows + InterstitialManager.strings[6] + configKey);
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }
    
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
    
    public String getPlacementId() {
        return this.placementId;
    }
    
    public String getNetwork() {
        return this.network;
    }
    
    public String getScheduleId() {
        return this.scheduleId;
    }
    
    // Decodes the string table
    static {
        final String[] decoded = new String[13];
        int length = "".length();
        String source = "";
        char chunkLength = '\u0007';
        int count = 0;
        int offset = -1;
        outer:
        while (true) {
            if (length == 0) { strings = decoded; break; }
            int start = offset + 1;
            String chunk = source.substring(start, start + chunkLength);
            int index = count;
            int stage = -1;
            while (true) {
                final char[] chars = chunk.toCharArray();
                final int charCount = chars.length;
                for (int pos = 0; charCount > pos; pos++) {
                    final char ch = chars[pos];
                    int key;
                    switch (pos % 7) {
                        case 0:
                            key = 48;
                            break;
                        case 1:
                            key = 101;
                            break;
                        case 2:
                            key = 27;
                            break;
                        case 3:
                            key = 86;
                            break;
                        case 4:
                            key = 63;
                            break;
                        case 5:
                            key = 75;
                            break;
                        default:
                            key = 25;
                            break;
                    }
                    chars[pos] = (char) (key ^ ch);
                }
                final String value = new String(chars).intern();
                int next;
                switch (stage) {
                    case 0:
                        count = index + 1;
                        decoded[index] = value;
                        next = start + chunkLength;
                        if (next < length) {
                            chunkLength = source.charAt(next);
                            break;
                        }
                        strings = decoded;
                        break outer;
                    default:
                        count = index + 1;
                        decoded[index] = value;
                        offset = start + chunkLength;
                        if (offset < length) {
                            chunkLength = source.charAt(offset);
                            continue outer;
                        }
                        source = "";
                        length = "".length();
                        chunkLength = '\u0004';
                        next = -1;
                        break;
                }
                start = next + 1;
                chunk = source.substring(start, start + chunkLength);
                index = count;
                stage = 0;
            }
        }
    }
}
