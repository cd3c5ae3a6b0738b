/*
 * Robolectric tests that drive the camera screen through clicks and swipes, then advance the main
 * looper's clock with play so that running animations and delayed posts reach their end before
 * state is checked. Each test opens a fresh screen through Screens.openCamera and reaches views
 * through the activity's fields or by id. The timer test covers the icon cycle, the focus image's
 * zoom and the delayed shot. The swipe test covers the mode label and the panels that come and go
 * with each mode. The grid test covers how picking an effect sets the camera parameter and closes
 * the options again.
 */
package com.galrelia.iphonexs.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.Screens;

import com.holo.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraAnimationTest {

    /**
     * Idles the main looper for the given span of simulated time, running each task and animation
     * frame due within it; without it the views asserted afterwards would still hold their
     * starting values.
     */
    private static void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The current mode is read as the text of modeContainer's first child, which the tests take to
     * be a TextView.
     */
    private static String label(CameraActivity activity) {
        return ((TextView) activity.modeContainer.getChildAt(0)).getText().toString();
    }

    @Test
    public void timerCyclesZeroFourSixWithIconsAndDelaysTheShot() throws Exception {
        CameraActivity activity = Screens.openCamera();
        ImageView timer = (ImageView) activity.findViewById(R.style.Base_Widget_AppCompat_PopupWindow);
        // Before any click the timer shows the third icon of the cycle, so three clicks bring it
        // back to where it started.
        assertEquals(Screens.colour(R.attr.dividerVertical), Screens.colour(timer.getDrawable()));
        int[] icons = {R.attr.dividerHorizontal, R.attr.dividerPadding, R.attr.dividerVertical};
        int[] focus = {R.attr.layout, R.attr.layout_constraintBaseline_toBaselineOf};
        // Three clicks walk the icons in order; only the first two also show the focus image,
        // which starts below half scale and grows to full scale within 800 ms.
        for (int i = 0; i < 3; i++) {
            timer.performClick();
            assertEquals(Screens.colour(icons[i]), Screens.colour(timer.getDrawable()));
            if (i < 2) {
                assertEquals(Screens.colour(focus[i]), Screens.colour(activity.focusImage.getDrawable()));
                assertEquals(View.VISIBLE, activity.focusImage.getVisibility());
                assertTrue("zooms in", activity.focusImage.getScaleX() < 0.5f);
                play(800);
                assertEquals(1f, activity.focusImage.getScaleX(), 0.01f);
            }
        }

        // A fourth click moves the timer off its starting step again, so the capture is delayed:
        // no toast is shown by 3000 ms, but the save toast is there by 4500 ms.
        timer.performClick();
        activity.captureButton.performClick();
        play(3000);
        assertNull(ShadowToast.getTextOfLatestToast());
        play(1500);
        assertEquals("Save picture!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swipesSwitchPhotoMirrorAndVideoModes() throws Exception {
        CameraActivity activity = Screens.openCamera();
        View record = activity.findViewById(R.style.Base_Widget_AppCompat_SearchView);
        View timerText = activity.findViewById(R.style.Base_Widget_AppCompat_RatingBar);

        // The first two swipes, one each way, leave the screen in PHOTO with the top panel gone.
        Screens.swipe(activity.cameraPreview, 500, 421);
        Screens.swipe(activity.cameraPreview, 300, 380);
        assertEquals("PHOTO", label(activity));
        assertEquals(View.GONE, activity.topPanel.getVisibility());

        // From PHOTO a swipe from 500 to 300 selects MIRROR; the top panel starts fully
        // transparent and the bottom panel below its place, and after 1000 ms both are shown at
        // full alpha and zero translation.
        Screens.swipe(activity.cameraPreview, 500, 300);
        assertEquals("MIRROR", label(activity));
        assertEquals(0f, activity.topPanel.getAlpha(), 0.01f);
        assertTrue("slides in from the bottom", activity.bottomPanel.getTranslationY() > 0);
        play(1000);
        assertEquals(View.VISIBLE, activity.topPanel.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomPanel.getVisibility());
        assertEquals(1f, activity.topPanel.getAlpha(), 0.01f);
        assertEquals(0f, activity.bottomPanel.getTranslationY(), 0.01f);

        // A swipe the other way returns to PHOTO, and both panels are gone 600 ms later, once
        // their hide animation ends.
        Screens.swipe(activity.cameraPreview, 300, 500);
        assertEquals("PHOTO", label(activity));
        play(600);
        assertEquals(View.GONE, activity.topPanel.getVisibility());
        assertEquals(View.GONE, activity.bottomPanel.getVisibility());

        // The same direction again steps past PHOTO to VIDEO, which shows the record button and
        // timer text in place of the capture button; swiping back restores the photo controls.
        Screens.swipe(activity.cameraPreview, 300, 500);
        assertEquals("VIDEO", label(activity));
        assertEquals(View.VISIBLE, record.getVisibility());
        assertEquals(View.VISIBLE, timerText.getVisibility());
        assertEquals(View.GONE, activity.captureButton.getVisibility());

        Screens.swipe(activity.cameraPreview, 500, 300);
        assertEquals("PHOTO", label(activity));
        assertEquals(View.GONE, record.getVisibility());
        assertEquals(View.GONE, timerText.getVisibility());
        assertEquals(View.VISIBLE, activity.captureButton.getVisibility());
    }

    @Test
    public void colourEffectFromTheGridSetsTheCameraEffectAndClosesTheGrid() throws Exception {
        CameraActivity activity = Screens.openCamera();
        GridView grid = (GridView) activity.findViewById(R.style.Platform_AppCompat);
        // Grid positions 0 and 4 give EFFECT_MONO and EFFECT_NONE, and each leaves a different
        // background on the toggle button, as the last assertion checks.
        int[] positions = {0, 4};
        String[] effects = {Camera.Parameters.EFFECT_MONO, Camera.Parameters.EFFECT_NONE};
        int[] backgrounds = {R.attr.drawerArrowStyle, R.attr.drawableSize};
        for (int i = 0; i < 2; i++) {
            // Each round opens the options with the toggle button: the layout starts below half
            // scale, and after 300 ms it is shown while the capture button, gallery button and
            // mode label are hidden.
            activity.modeToggleButton.performClick();
            assertTrue("zooms in", activity.optionsLayout.getScaleX() < 0.5f);
            play(300);
            assertEquals(View.VISIBLE, activity.optionsLayout.getVisibility());
            assertEquals(View.GONE, activity.captureButton.getVisibility());
            assertEquals(View.GONE, activity.galleryButton.getVisibility());
            assertEquals(View.INVISIBLE, activity.modeContainer.getVisibility());

            // performItemClick needs a view for the position, so one is built from the adapter;
            // the effect reaches the camera parameters at once, while the options close only after
            // the 300 ms animation.
            grid.performItemClick(grid.getAdapter().getView(positions[i], null, grid), positions[i], 0);
            assertEquals(effects[i], activity.camera.getParameters().getColorEffect());
            play(300);
            assertEquals(View.GONE, activity.optionsLayout.getVisibility());
            assertEquals(View.VISIBLE, activity.captureButton.getVisibility());
            assertEquals(View.VISIBLE, activity.modeContainer.getVisibility());
            assertEquals(Screens.colour(backgrounds[i]), Screens.colour(activity.modeToggleButton.getBackground()));
        }
        assertNotEquals(Screens.colour(backgrounds[0]), Screens.colour(backgrounds[1]));
    }
}
