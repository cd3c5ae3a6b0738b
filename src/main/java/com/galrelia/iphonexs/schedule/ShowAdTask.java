/*
 * Runnable that InterstitialManager posts to the UI thread to show an interstitial for its
 * configured network. run compares the manager's network name, ignoring case, against each known
 * network in turn and sends the manager's placement id to the matching static show helper. The
 * first match wins, and a name that matches none does nothing. Manager state is read through
 * InterstitialManager's static accessors, so the task sees whatever loadConfig last stored.
 */
package com.galrelia.iphonexs.schedule;

import android.app.Activity;

class ShowAdTask implements Runnable
{
    final InterstitialManager manager;
    
    private final Activity activity;
    private static final String decodedKey;
    
    ShowAdTask(final InterstitialManager manager, final Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // Each comparison decodes its key again rather than caching it. Because the chain is
        // ordered, a name equal to two keys goes to the earlier branch.
        if (InterstitialManager.getNetworkOf(this.manager).equalsIgnoreCase(AdKeys.decode(AdKeys.ADMOB))) {
            InterstitialManager.showAdMobFor(this.manager, InterstitialManager.getPlacementIdOf(this.manager), this.activity);
        }
        else if (InterstitialManager.getNetworkOf(this.manager).equalsIgnoreCase(AdKeys.decode(AdKeys.NETWORK_C))) {
            InterstitialManager.showNetworkCFor(this.manager, InterstitialManager.getPlacementIdOf(this.manager), this.activity);
        }
        else if (InterstitialManager.getNetworkOf(this.manager).equalsIgnoreCase(AdKeys.decode(AdKeys.FACEBOOK))) {
            InterstitialManager.showFacebookFor(this.manager, InterstitialManager.getPlacementIdOf(this.manager), this.activity);
        }
        else if (InterstitialManager.getNetworkOf(this.manager).equalsIgnoreCase(ShowAdTask.decodedKey)) {
            InterstitialManager.showNetworkDFor(this.manager, InterstitialManager.getPlacementIdOf(this.manager), this.activity);
        }
    }
    
    static {
        // Builds decodedKey once at class load. Each character is XORed with one of seven key
        // values chosen by its position mod 7, and the result is interned.
        final char[] charArray = "".toCharArray();
        final int length = charArray.length;
        for (int i = 0; length > i; ++i) {
            final char c = charArray[i];
            int key;
            switch (i % 7) {
                case 0:
                    key = 121;
                    break;
                case 1:
                    key = 95;
                    break;
                case 2:
                    key = 22;
                    break;
                case 3:
                    key = 74;
                    break;
                case 4:
                    key = 96;
                    break;
                case 5:
                    key = 45;
                    break;
                default:
                    key = 70;
                    break;
            }
            charArray[i] = (char) (key ^ c);
        }
        decodedKey = new String(charArray).intern();
    }
}
