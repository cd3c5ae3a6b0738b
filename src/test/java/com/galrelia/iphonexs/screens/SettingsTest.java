/*
 * Robolectric tests for the settings screen as reached from the camera screen. Its switches and
 * photo size write through to CameraPrefs at once, and picking a size finishes the screen and
 * starts it again with the new label. Its buttons link to the market, to a web page, and back to
 * the caller. openSettings clicks the camera's settings button and builds the activity from the
 * intent that click started, so the tests use the real launch intent; open also asserts that the
 * intent targets SettingActivity.
 */
package com.galrelia.iphonexs.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.Screens;

import com.galrelia.iphonexs.camera.CameraPrefs;
import com.holo.R;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    /** The settings screen as the camera screen's settings button opens it. */
    private static SettingActivity openSettings() throws Exception {
        CameraActivity camera = Screens.openCamera();
        camera.findViewById(R.style.Base_Widget_AppCompat_ProgressBar).performClick();
        return open(shadowOf(camera).getNextStartedActivity());
    }

    private static SettingActivity open(Intent intent) throws Exception {
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        Screens.settle();
        return settings;
    }

    @Test
    public void settingsKeepSwitchesAndPhotoSizeAndLinkOut() throws Exception {
        // Touch capture is stored as on before opening, so its switch must show the stored value;
        // sound and location start off by default.
        CameraPrefs.setTouchTakeCamera(RuntimeEnvironment.getApplication(), true);
        SettingActivity settings = openSettings();
        SwitchButton touch = (SwitchButton) settings.findViewById(R.style.Base_Widget_AppCompat_ActionBar_TabText);
        SwitchButton sound = (SwitchButton) settings.findViewById(R.style.Base_Widget_AppCompat_ActionButton);
        SwitchButton location = (SwitchButton) settings.findViewById(R.style.Base_Widget_AppCompat_Button_Borderless_Colored);
        assertTrue(touch.isChecked());
        assertFalse(sound.isChecked());
        assertFalse(location.isChecked());
        // Toggling a switch writes its preference at once, with no save step, as the reads
        // straight after show.
        touch.setChecked(false);
        sound.setChecked(true);
        location.setChecked(true);
        assertFalse(CameraPrefs.isTouchTakeCamera(settings));
        assertTrue(CameraPrefs.isSoundTakeCamera(settings));
        assertTrue(CameraPrefs.isLocation(settings));

        TextView size = (TextView) settings.findViewById(R.style.Base_Widget_AppCompat_ActionMode);
        // The label is compared exactly, trailing space included.
        assertEquals("8M pixels(4:3) ", size.getText().toString());
        settings.findViewById(R.style.Base_Widget_AppCompat_ActionButton_CloseMode).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.style.Platform_V14_AppCompat_Light);
        // The dialog lists six sizes; before any pick the item at index 5 is drawn in #fda61c.
        assertEquals(6, list.getAdapter().getCount());
        View stored = list.getAdapter().getView(5, null, list);
        assertEquals(Color.parseColor("#fda61c"),
                ((TextView) stored.findViewById(R.style.Platform_V11_AppCompat)).getCurrentTextColor());
        // Picking index 2 stores 2, finishes the screen and starts a new one, which shows the
        // matching label 4M pixels(16:9).
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
        assertEquals(2, CameraPrefs.getPhotoSize(settings));
        assertTrue(settings.isFinishing());
        SettingActivity reopened = open(shadowOf(settings).getNextStartedActivity());
        assertEquals("4M pixels(16:9) ",
                ((TextView) reopened.findViewById(R.style.Base_Widget_AppCompat_ActionMode)).getText().toString());

        // Rate opens the market URI for the app's own package.
        reopened.findViewById(R.style.Base_Widget_AppCompat_Button_Colored).performClick();
        assertEquals("market://details?id=" + reopened.getPackageName(),
                shadowOf(reopened).getNextStartedActivity().getDataString());
        reopened.findViewById(R.style.Base_Widget_AppCompat_Button_ButtonBar_AlertDialog).performClick();
        assertEquals("http://app-terms.example/2017/09/terms-of-service-t-hese-terms-of.html",
                shadowOf(reopened).getNextStartedActivity().getDataString());

        // The screen's own back button finishes it; so does the back key on a screen opened
        // directly with an explicit intent.
        reopened.findViewById(R.style.Base_Widget_AppCompat_ActionBar_Solid).performClick();
        assertTrue(reopened.isFinishing());
        SettingActivity again = open(new Intent(reopened, SettingActivity.class));
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }

    @Test
    public void rateFallsBackToTheWebPageWhereNoMarketAppAnswers() throws Exception {
        SettingActivity settings = openSettings();
        // With checkActivities on, starting an intent that no activity resolves fails; only the
        // web page has a resolver here, so rate must fall back from the market URI to that page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=" + settings.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        settings.findViewById(R.style.Base_Widget_AppCompat_Button_Colored).performClick();
        assertEquals(web, shadowOf(settings).getNextStartedActivity().getDataString());
    }
}
