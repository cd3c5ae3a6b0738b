/*
 * Test helpers that drive the app in Robolectric. settle and await run the main looper so posted
 * work can finish, and the opening helpers rely on them. device registers two cameras and must
 * come before the camera screen opens. cameraController does that, then reaches the camera screen
 * through the splash's camera button, so the camera activity gets the intent the app itself
 * builds. The other helpers read Robolectric's log and started-activity records, fake a horizontal
 * swipe, and draw drawables or views into bitmaps.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.galrelia.iphonexs.screens.CameraActivity;

import gopro.base.sdk.pro.mSplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;

/** What the tests share: the app's screens as the app opens them, and ways to look at them. */
public final class Screens {
    /**
     * Private constructor: the class holds only static helpers.
     */
    private Screens() {
    }

    /** Runs what the main looper has due, giving background work (Glide, AsyncTask) time to post. */
    public static void settle() throws InterruptedException {
        // Twenty rounds of idling plus a 10 ms sleep, about 200 ms in all, so work on other
        // threads can post back between rounds.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Settles until the condition holds, for at most 5 s. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, stopping as soon as the condition holds. The final check
        // decides the result, so a condition first met in the last round still counts.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    public static Intent nextStarted() {
        // Takes the next recorded start off Robolectric's list, so each call consumes one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static boolean logged(String tag, String part) {
        // True when any message logged under the tag contains the text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(part)) {
                return true;
            }
        }
        return false;
    }

    public static int count(String tag, String part) {
        int n = 0;
        // Counts the matching messages: if the tag has three messages and two contain the text,
        // the result is 2.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            n += item.msg.contains(part) ? 1 : 0;
        }
        return n;
    }

    /** The device: a back camera mounted at 90 degrees and a front one at 270. */
    public static void device() {
        // The two cameras are registered under ids 0 and 1.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
        // Declares the front-camera feature so that code checking for it finds a front camera.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
    }

    /** The launcher, once its native ad's images have loaded (no load outlives the test). */
    public static mSplashActivity openSplash() throws InterruptedException {
        // Builds a new controller, and so a new splash, on each call.
        return openSplash(Robolectric.buildActivity(mSplashActivity.class));
    }

    public static mSplashActivity openSplash(ActivityController<mSplashActivity> controller) throws InterruptedException {
        // setup takes the splash to resumed, then waits up to 5 s until both the banner and the
        // icon image have a drawable.
        final mSplashActivity splash = controller.setup().get();
        // The result of await is not checked, so after 5 s the splash is returned whether the
        // images loaded or not.
        await(() -> ((ImageView) splash.findViewById(gopro.base.sdk.pro.R.id.ad_imgBanner)).getDrawable() != null
                && ((ImageView) splash.findViewById(gopro.base.sdk.pro.R.id.ad_imgIcon)).getDrawable() != null);
        return splash;
    }

    /** The camera screen as the splash's camera button opens it. */
    public static CameraActivity openCamera() throws InterruptedException {
        return cameraController().get();
    }

    public static ActivityController<CameraActivity> cameraController() throws InterruptedException {
        // The cameras must be registered before the camera activity starts.
        device();
        // Robolectric only records the start that the click asks for, so the recorded intent is
        // taken and used to build the real CameraActivity.
        openSplash().findViewById(gopro.base.sdk.pro.R.id.btnCamera).performClick();
        ActivityController<CameraActivity> camera = Robolectric.buildActivity(CameraActivity.class, nextStarted()).setup();
        // Lets the camera screen's posted start-up work run before it is returned.
        settle();
        return camera;
    }

    public static void swipe(View view, float fromX, float toX) {
        // Both events share the same down time; the up event comes 100 ms later, at y 100, with no
        // move events between fromX and toX.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    /** The colour at the centre of a drawable, as it shows. */
    public static int colour(Drawable drawable) {
        // A 48×48 bitmap whose pixel at (24, 24) is the centre, so edges and borders of the
        // drawable do not affect the result.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 48, 48);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(24, 24);
    }

    public static int colour(int resource) {
        return colour(RuntimeEnvironment.getApplication().getDrawable(resource));
    }

    public static void screenshot(View root, File png) throws Exception {
        // Uses the view's laid-out size; the root must already be laid out, because createBitmap
        // rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the parent folder if needed; the result is not checked.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
