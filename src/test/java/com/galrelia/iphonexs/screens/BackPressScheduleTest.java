/*
 * Checks what the camera screen's back press and ad schedule do. The first back press shows a
 * rating dialog: its confirm button opens the store listing and stores 20 under check in
 * launchMarket, while its cancel button turns the same dialog into a thanks page. With check
 * already at 20, a back press finishes the screen at once. The schedule tests read the counts the
 * schedule keeps per event name and call its private shouldShow by reflection.
 */
package com.galrelia.iphonexs.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.Screens;

import com.galrelia.iphonexs.schedule.ScheduleManager;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackPressScheduleTest {

    private static String title(Dialog dialog) {
        // The title text of a SweetAlert dialog tells which page it shows.
        return ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString();
    }

    private static void click(Dialog dialog, int button) throws InterruptedException {
        // Clicks a dialog button and settles so its handlers run.
        dialog.findViewById(button).performClick();
        Screens.settle();
    }

    /** How often the schedule was consulted for an event, as it counts it. */
    private static int consulted(Activity activity, String event) {
        // Opens the preferences the schedule counts in, with a null name, and reads the count
        // under the event name; an event never counted gives 0.
        return activity.getSharedPreferences((String) null, 0).getInt(event, 0);
    }

    @Test
    public void firstBackPressAsksForARatingAndYesOpensTheStoreAndCloses() throws Exception {
        CameraActivity activity = Screens.openCamera();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please!", title(dialog));
        // The screen stays open while the dialog asks.
        assertFalse(activity.isFinishing());

        click(dialog, cn.pedant.SweetAlert.R.id.confirm_button);
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store listing is addressed by the app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertEquals(20, activity.getSharedPreferences("launchMarket", 0).getInt("check", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterThanksThenItsButtonCloses() throws Exception {
        CameraActivity activity = Screens.openCamera();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel does not close the dialog: the same dialog now shows the thanks title.
        click(dialog, cn.pedant.SweetAlert.R.id.cancel_button);
        assertEquals("Thank you! :]", title(dialog));
        assertFalse(activity.isFinishing());
        click(dialog, cn.pedant.SweetAlert.R.id.confirm_button);
        assertTrue(activity.isFinishing());
        // Declining stores nothing under check.
        assertEquals(0, activity.getSharedPreferences("launchMarket", 0).getInt("check", 0));
    }

    @Test
    public void scheduleCountsEachEventAndOnlyBackPressedEndsTheScreen() throws Exception {
        CameraActivity activity = Screens.openCamera();
        // Opening the screen counts start_app once.
        assertEquals(1, consulted(activity, "start_app"));
        assertFalse(activity.isFinishing());

        // The gallery button starts an activity for a result; feeding RESULT_OK back brings the
        // user to the camera and counts gallery_to_camera.
        activity.galleryButton.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        assertEquals(1, consulted(activity, "gallery_to_camera"));
        assertFalse(activity.isFinishing());

        // Setting check to 20 beforehand skips the rating dialog, so the back press finishes the
        // screen at once.
        activity.getSharedPreferences("launchMarket", 0).edit().putInt("check", 20).commit();
        activity.onBackPressed();
        assertEquals(1, consulted(activity, "back_pressed"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scheduleShowsOnTheStartCountThenEveryIntervalAndNeverWithoutDelays() throws Exception {
        CameraActivity activity = Screens.openCamera();
        Method shouldShow = ScheduleManager.class.getDeclaredMethod("shouldShow",
                String.class, int.class, int.class, android.content.Context.class);
        shouldShow.setAccessible(true);
        StringBuilder shown = new StringBuilder();
        // Stores each count from 1 to 8 under rule, then asks shouldShow with 2 as the first count
        // and 3 as the interval.
        for (int call = 1; call <= 8; call++) {
            activity.getSharedPreferences((String) null, 0).edit().putInt("rule", call).commit();
            shown.append((Boolean) shouldShow.invoke(null, "rule", 2, 3, activity) ? call : "-");
        }
        // Count 2 shows, then every third count after it: 5 because 5 - 2 = 3, and 8 because 8 - 2
        // = 6.
        assertEquals("-2--5--8", shown.toString());
        // A first count of 0 never shows, and line below checks that an interval of 0 never shows
        // either; both run with the count left at 8 by the loop.
        assertFalse((Boolean) shouldShow.invoke(null, "rule", 0, 3, activity));
        assertFalse((Boolean) shouldShow.invoke(null, "rule", 2, 0, activity));
    }
}
