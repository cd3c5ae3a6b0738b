/*
 * Robolectric tests for the camera screen's behaviour beyond animation: opening the camera and its
 * preview, the flash, timer, picture size and facing settings, the path of a photo from
 * onPictureTaken to a rotated JPEG in DCIM with its thumbnail, video recording, and the gallery
 * button. Each test opens the screen through Screens.openCamera or a lifecycle controller, then
 * drives it with clicks, swipes, sensor events and direct calls. State the screen keeps only in
 * private fields is read by reflection through field, so renaming orientationSensor, mediaRecorder
 * or lastVideoFile breaks these tests. Saved photos are checked by decoding the file and sampling
 * pixels against the known red and blue pattern from jpeg.
 */
package com.galrelia.iphonexs.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.Screens;

import com.galrelia.iphonexs.camera.CameraPrefs;
import com.holo.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraScreenTest {

    /**
     * Casts the view found under the id to ImageView; a view of another kind there makes the cast
     * throw ClassCastException.
     */
    private static ImageView image(Activity activity, int id) {
        return (ImageView) activity.findViewById(id);
    }

    /**
     * The folder under the public DCIM directory, named by an app string resource, where the tests
     * expect the screen to save both photos and videos.
     */
    private static File dcim() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                RuntimeEnvironment.getApplication().getString(R.drawable.abc_ic_star_half_black_36dp));
    }

    /** A JPEG, 40 x 30, red on its top left quarter and blue elsewhere. */
    private static byte[] jpeg() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                bitmap.setPixel(x, y, x < 20 && y < 15 ? Color.RED : Color.BLUE);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the colours close to the values set, though JPEG still blurs them near
        // the edge between regions, which is why the tests sample well inside each region through
        // nearest.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void opensWithPreviewFlashIconPhotoLabelThumbnailAndFilterGrid() throws Exception {
        // A photo already on disk with its path stored in CameraPrefs gives the screen something
        // to load as the gallery thumbnail when it opens.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "last.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(jpeg());
        }
        CameraPrefs.setPhotoPath(RuntimeEnvironment.getApplication(), photo.getPath());

        final CameraActivity activity = Screens.openCamera();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(activity.camera).isPreviewing());
        assertEquals(Screens.colour(R.attr.contentInsetEnd), Screens.colour(image(activity, R.style.Base_Widget_AppCompat_PopupMenu_Overflow).getDrawable()));
        assertEquals("PHOTO", ((TextView) activity.modeContainer.getChildAt(0)).getText().toString());
        // The thumbnail is not there as soon as the screen opens, so the check waits through
        // Screens.await rather than asserting at once.
        assertTrue("thumbnail", Screens.await(() -> activity.galleryButton.getDrawable() != null));
        GridView grid = (GridView) activity.findViewById(R.style.Platform_AppCompat);
        // The filter grid holds nine items; the one at index 3 is labelled Negative.
        assertEquals(9, grid.getAdapter().getCount());
        View item = grid.getAdapter().getView(3, null, grid);
        assertEquals("Negative", ((TextView) item.findViewById(R.style.Platform_ThemeOverlay_AppCompat_Dark)).getText().toString());
    }

    @Test
    public void photoIsTakenAtOnceThenSavedRotatedInDcimAndShownAsThumbnail() throws Exception {
        final CameraActivity activity = Screens.openCamera();
        // With no timer set the capture starts at once: the save toast shows and the button stays
        // disabled until onPictureTaken, which the test calls itself with the generated JPEG.
        activity.captureButton.performClick();
        assertEquals("Save picture!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.captureButton.isEnabled());

        activity.onPictureTaken(jpeg(), activity.camera);
        assertTrue(activity.captureButton.isEnabled());
        assertTrue("thumbnail", Screens.await(() -> activity.galleryButton.getDrawable() != null));
        File saved = new File(CameraPrefs.getPhotoPath(activity));
        assertEquals(dcim(), saved.getParentFile());
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        // The back camera is mounted at 90 degrees: 40 x 30 turns clockwise into 30 x 40.
        assertEquals(30, bitmap.getWidth());
        assertEquals(40, bitmap.getHeight());
        // Turning clockwise sends source point (x, y) to (29 − y, x), so the red quarter at x
        // 0..19, y 0..14 lands at x 15..29, y 0..19: (22, 5) is red, while (7, 5) and (22, 35) are
        // blue.
        assertEquals(Color.RED, nearest(bitmap.getPixel(22, 5)));
        assertEquals(Color.BLUE, nearest(bitmap.getPixel(7, 5)));
        assertEquals(Color.BLUE, nearest(bitmap.getPixel(22, 35)));
    }

    @Test
    public void photoOutsidePhotoModeIsMirrored() throws Exception {
        final CameraActivity activity = Screens.openCamera();
        // This swipe selects MIRROR; the same turn followed by a flip left to right moves red from
        // x 15..29 to x 0..14, so (7, 5) is now red and (22, 5) blue.
        Screens.swipe(activity.cameraPreview, 500, 300);
        activity.onPictureTaken(jpeg(), activity.camera);
        assertTrue(Screens.await(() -> activity.galleryButton.getDrawable() != null));
        Bitmap bitmap = BitmapFactory.decodeFile(CameraPrefs.getPhotoPath(activity));
        assertEquals(Color.RED, nearest(bitmap.getPixel(7, 5)));
        assertEquals(Color.BLUE, nearest(bitmap.getPixel(22, 5)));
    }

    /**
     * Classifies a decoded pixel by whichever of its red or blue channels is larger, so JPEG's
     * small colour errors don't fail an exact comparison.
     */
    private static int nearest(int pixel) {
        return Color.red(pixel) > Color.blue(pixel) ? Color.RED : Color.BLUE;
    }

    @Test
    public void photoAfterLeavingAndComingBackFollowsTheDevicesTurn() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer must be registered with the sensor manager before the screen starts,
        // or the screen would have no sensor to listen to.
        shadowOf(sensors).addSensor(accelerometer);
        // Running the activity through pause, stop, restart and resume checks that the screen
        // still reacts to the sensor after being left and reopened.
        final CameraActivity activity = Screens.cameraController().pause().stop().restart().resume().get();
        // Turned to landscape: gravity along the device's x axis.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {9.8f, 0, 0}).setTimestamp(1).build());
        activity.captureButton.performClick();
        activity.onPictureTaken(jpeg(), activity.camera);
        assertTrue(Screens.await(() -> activity.galleryButton.getDrawable() != null));
        // The back camera at 90 and the device at 90 turn the photo half round: it stays 40 x 30.
        assertEquals(40, BitmapFactory.decodeFile(CameraPrefs.getPhotoPath(activity)).getWidth());
    }

    @Test
    public void flashCyclesAutoOnOffWithIconAndCameraParameter() throws Exception {
        CameraActivity activity = Screens.openCamera();
        ImageView flash = image(activity, R.style.Base_Widget_AppCompat_PopupMenu_Overflow);
        String[] modes = {Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_AUTO};
        int[] icons = {R.attr.contentInsetRight, R.attr.contentInsetEndWithActions, R.attr.contentInsetEnd};
        // Starting from AUTO, each click moves to ON, OFF and back to AUTO, changing the camera's
        // flash mode and the icon together.
        for (int i = 0; i < modes.length; i++) {
            flash.performClick();
            assertEquals(modes[i], activity.camera.getParameters().getFlashMode());
            assertEquals(Screens.colour(icons[i]), Screens.colour(flash.getDrawable()));
        }

        // Once the camera reports torch as its only flash mode, the next click disables the flash
        // button and shows an icon that is not among the three above.
        shadowOf(activity.camera.getParameters()).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_TORCH);
        flash.performClick();
        assertFalse(flash.isEnabled());
        assertEquals(Screens.colour(R.attr.contentInsetLeft), Screens.colour(flash.getDrawable()));
    }

    @Test
    public void switchCameraRestartsThePreviewOnTheOtherCamera() throws Exception {
        CameraActivity activity = Screens.openCamera();
        Camera back = activity.camera;
        View switchCamera = activity.findViewById(R.style.Base_Widget_AppCompat_ProgressBar_Horizontal);
        // Each switch releases the camera in use, opens the other id and starts its preview; a
        // second click returns to id 0.
        switchCamera.performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(back).isReleased());
        assertTrue(shadowOf(activity.camera).isPreviewing());
        switchCamera.performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(activity.camera).isPreviewing());
    }

    /** The recorder's native layer: keeps the parameters it is given. */
    @Implements(MediaRecorder.class)
    public static class ShadowRecorderParameters extends ShadowMediaRecorder {
        /**
         * Filled by setParameter in the order the screen calls it; the test reads it back through
         * Shadow.extract to find the rotation hint.
         */
        final List<String> parameters = new ArrayList<>();

        @Implementation
        protected void setParameter(String parameter) {
            parameters.add(parameter);
        }
    }

    @Test
    @Config(shadows = ShadowRecorderParameters.class)
    public void recordingInVideoModeRunsTheTimerAndStoresTheVideoInDcim() throws Exception {
        // Registers a QUALITY_HIGH profile for camera 0 (MPEG-4, H.264 at 640 x 480 and 30 fps,
        // AAC audio) so the screen finds one when it sets up the recorder.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
                ShadowCamcorderProfile.createProfile(0, CamcorderProfile.QUALITY_HIGH,
                        MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 1000000, 30, 640, 480,
                        MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        CameraActivity activity = Screens.openCamera();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(activity.cameraPreview).getFakeSurfaceHolder();
        // Each callback registered on the preview's fake holder is told the surface was created,
        // so the screen sees a ready surface before recording starts.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // From PHOTO this swipe direction selects VIDEO, which shows the record button.
        Screens.swipe(activity.cameraPreview, 300, 500);
        Button record = (Button) activity.findViewById(R.style.Base_Widget_AppCompat_SearchView);
        TextView timer = (TextView) activity.findViewById(R.style.Base_Widget_AppCompat_RatingBar);
        assertEquals(View.VISIBLE, record.getVisibility());

        // Held in landscape: the back camera at 90 and the device at 90 play the video half round.
        ((OrientationSensor) field(activity, "orientationSensor")).onOrientationChanged(90);
        record.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.drawable.abc_ic_menu_share_mtrl_alpha),
                ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.modeToggleButton.getVisibility());
        MediaRecorder recorder = (MediaRecorder) field(activity, "mediaRecorder");
        // The rotation reaches the recorder as a raw parameter string: camera 90 plus device 90
        // gives 180, which the shadow above captured.
        assertTrue(((ShadowRecorderParameters) Shadow.extract(recorder)).parameters
                .contains("video-param-rotation-angle-degrees=180"));
        File video = new File(shadowOf(recorder).getOutputPath());
        assertEquals(dcim(), video.getParentFile());
        // The device writes the recording while the timer runs; the timer reposts itself at once.
        new FileOutputStream(video).close();
        // The timer counts real time here, so the test sleeps 1100 ms, just past one second, then
        // runs a bounded five tasks; idling the looper instead would not end, as the task keeps
        // reposting itself.
        Thread.sleep(1100);
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("00:00:01", timer.getText().toString());

        // Stopping shows another toast, resets the timer text, brings back the toggle and flash
        // buttons and keeps the recorded file as lastVideoFile.
        record.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.drawable.abc_ic_star_black_16dp),
                ShadowToast.getTextOfLatestToast());
        assertEquals("00:00:00", timer.getText().toString());
        assertEquals(View.VISIBLE, activity.modeToggleButton.getVisibility());
        assertTrue(image(activity, R.style.Base_Widget_AppCompat_PopupMenu_Overflow).isEnabled());
        assertEquals(video, field(activity, "lastVideoFile"));

        // The gallery button in video mode opens that video.
        CameraPrefs.setPhotoPath(activity, "/photo.jpg");
        // A photo path is stored first, so the started intent shows that video mode opens the
        // video rather than the photo.
        activity.galleryButton.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("video/mp4", opened.getType());
        assertEquals(Uri.fromFile(video), opened.getData());
    }

    @Test
    public void galleryOpensTheLastPhotoOrTheMediaStoreAndItsReturnConsultsTheSchedule() throws Exception {
        CameraActivity activity = Screens.openCamera();
        // With no photo stored, the button opens the internal images collection with request code
        // 1.
        activity.galleryButton.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("content://media/internal/images/media", opened.intent.getDataString());
        assertEquals(1, opened.requestCode);

        File photo = new File(dcim(), "IMG_1.jpg");
        CameraPrefs.setPhotoPath(activity, photo.getPath());
        activity.galleryButton.performClick();
        opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, opened.intent.getAction());
        assertEquals("image/*", opened.intent.getType());
        assertEquals(photo.getPath(), opened.intent.getData().getPath());

        // Returning a result from the gallery makes the screen log gallery_to_camera under the
        // ScheduleManager tag, and the screen keeps running rather than finishing.
        assertFalse(Screens.logged("ScheduleManager", "gallery_to_camera"));
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertTrue(Screens.logged("ScheduleManager", "gallery_to_camera"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void timerTextIsHoursMinutesAndSecondsOfTwoDigits() throws Exception {
        CameraActivity activity = Screens.openCamera();
        TextView timer = (TextView) activity.findViewById(R.style.Base_Widget_AppCompat_RatingBar);
        // Milliseconds are cut down to whole seconds: 59999 shows 00:00:59, and 3725000 ms is 3725
        // s, that is 1 h 2 min 5 s; 36000000 ms shows ten hours as 10:00:00.
        float[] millis = {0, 9000, 59999, 600000, 3725000, 36000000};
        String[] shown = {"00:00:00", "00:00:09", "00:00:59", "00:10:00", "01:02:05", "10:00:00"};
        for (int i = 0; i < millis.length; i++) {
            activity.updateTimerText(millis[i]);
            assertEquals(shown[i], timer.getText().toString());
        }
    }

    @Test
    public void sizesAreTheWidestOfFourByThreeElseTheLastOne() throws Exception {
        CameraActivity activity = Screens.openCamera();
        View flash = image(activity, R.style.Base_Widget_AppCompat_PopupMenu_Overflow);
        Camera.Parameters parameters = activity.camera.getParameters();
        // Sizes are written into the parameters, and a flash click makes the screen choose them
        // again: 1600x1200 is the widest 4:3 of the three, so it wins over 1280x720, and the
        // preview gets width 640.
        parameters.set("picture-size-values", "1280x720,1600x1200,640x480");
        flash.performClick();
        assertEquals(1600, shadowOf(activity.camera.getParameters()).getPictureWidth());
        assertEquals(1200, shadowOf(activity.camera.getParameters()).getPictureHeight());
        assertEquals(640, shadowOf(activity.camera.getParameters()).getPreviewWidth());

        // With no 4:3 size in the list the last one, 1920x1080, is taken.
        parameters.set("picture-size-values", "1280x720,1920x1080");
        flash.performClick();
        assertEquals(1920, shadowOf(activity.camera.getParameters()).getPictureWidth());
    }

    @Test
    public void displayOrientationAndImageRotationFollowEachFacing() throws Exception {
        CameraActivity activity = Screens.openCamera();
        // The back camera opens first with display orientation 90.
        assertEquals(90, shadowOf(activity.camera).getDisplayOrientation());
        // The screen is set to rotation 90 and the sensor reports 80, then is locked; the 180
        // expected below treats that as the device at 90.
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        OrientationSensor sensor = (OrientationSensor) field(activity, "orientationSensor");
        sensor.onOrientationChanged(80);
        sensor.lockOrientation();
        // getImageRotation is private, so it is called through reflection.
        Method imageRotation = CameraActivity.class.getDeclaredMethod("getImageRotation");
        imageRotation.setAccessible(true);
        View switchCamera = activity.findViewById(R.style.Base_Widget_AppCompat_ProgressBar_Horizontal);
        for (int facing = 0; facing < 2; facing++) {
            // Front, mounted at 270, then back, mounted at 90: the screen at 90 and the device at 90.
            switchCamera.performClick();
            assertEquals(1 - facing, ShadowCamera.getLastOpenedCameraId());
            // Both facings give 0 with the screen at 90: for the front, 270 + 90 = 360 ≡ 0, and
            // for the back, 90 − 90 = 0; the image rotation comes to 180 for each, 90 + 90 at the
            // back and 270 − 90 at the front.
            assertEquals(0, shadowOf(activity.camera).getDisplayOrientation());
            // Robolectric's camera keeps the display orientation as the mount angle: mount them anew.
            Screens.device();
            assertEquals(180, imageRotation.invoke(activity));
        }
    }

    /**
     * Looks only in the owner's own class, not its superclasses, so an inherited or renamed field
     * throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
