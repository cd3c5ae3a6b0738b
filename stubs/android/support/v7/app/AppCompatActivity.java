/*
 * Stand-in for appcompat-v7's AppCompatActivity: a plain Activity. The served appcompat-v7 can't be
 * merged: its resources carry the very names this app's code uses for its own views, layouts and
 * images, with other types, and its themes break on the app's resources.
 */
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike appcompat's class, this needs no Theme.AppCompat theme.
 */
public class AppCompatActivity extends Activity {
}
