/*
 * Runs a camera screen on the legacy android.hardware.Camera API with three modes (photo, video
 * and mirror), which horizontal swipes on the preview switch between. When the surface is created
 * the camera is opened and its preview started; onStop releases the camera and onResume reopens
 * it. startPreview and configureParameters apply display orientation, sizes, focus, flash and
 * color effect from shared fields such as cameraId, flashMode and colorEffect. All buttons go
 * through one onClick: capture takes a JPEG, or first starts a ShutterCountDownTimer when a delay
 * is stored, and record drives a MediaRecorder with an elapsed-time display. The captureRequested
 * flag allows a shot only between the start of a preview and the delivery of the previous shot.
 */
package com.galrelia.iphonexs.screens;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galrelia.iphonexs.adapter.ThumbnailAdapter;
import com.galrelia.iphonexs.anim.AnimationType;
import com.galrelia.iphonexs.anim.AnimatorBuilder;
import com.galrelia.iphonexs.anim.AnimatorHolder;
import com.galrelia.iphonexs.camera.CameraPrefs;
import com.galrelia.iphonexs.camera.CameraUtils;
import com.galrelia.iphonexs.camera.FilterPresets;
import com.galrelia.iphonexs.schedule.ScheduleHelper;
import com.galrelia.iphonexs.schedule.ScheduleManager;
import com.galrelia.iphonexs.image.BitmapLoadTask;
import com.galrelia.iphonexs.image.BitmapResultListener;
import com.galrelia.iphonexs.image.UriBitmapLoadTask;
import com.galrelia.iphonexs.utils.FlashPrefs;
import com.galrelia.iphonexs.utils.ImageParameters;
import com.galrelia.iphonexs.view.DrawingView;
import com.galrelia.iphonexs.view.SquareCameraPreview;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Implements the picture, surface, click and touch callbacks itself, so this instance is passed as
 * the listener everywhere, and onClick tells the buttons apart by comparing view references.
 */
public class CameraActivity extends Activity implements Camera.PictureCallback,
        SurfaceHolder.Callback, View.OnClickListener, View.OnTouchListener {

    SquareCameraPreview cameraPreview;
    private SurfaceHolder surfaceHolder;
    private DrawingView drawingView;
    private ImageParameters imageParameters;
    Camera.Parameters parameters;
    private LayoutInflater layoutInflater;
    private OrientationSensor orientationSensor;
    private MediaRecorder mediaRecorder;
    /**
     * recordStartTime is set when recording starts, and elapsedMillis is recomputed from it on
     * every timer run.
     */
    long recordStartTime, elapsedMillis;
    /**
     * Scratch fields for updateTimerText; they only hold the last formatted value.
     */
    private long seconds, minutes, hours;
    private String hoursText, minutesText, secondsText;
    Camera camera;
    ImageView focusImage;
    ShutterCountDownTimer countDownTimer;
    LinearLayout optionsLayout;
    private GridView galleryGrid;
    private LinearLayout topBar;
    private ImageView flashButton;
    private ImageView timerButton;
    private ImageView settingsButton;
    private ImageView switchCameraButton;
    private TextView timerText;
    private RelativeLayout bottomBar;
    ImageView galleryButton;
    private FrameLayout previewFrame;
    private Button recordButton;
    Button captureButton;
    Button modeToggleButton;
    View topPanel;
    View bottomPanel;
    RelativeLayout modeContainer;
    RelativeLayout previewContainer;
    int screenWidth, previewHeight;

    /**
     * Read from FlashPrefs in onCreate and cycled by the flash button; configureParameters applies
     * it only when the device lists it as supported.
     */
    private String flashMode;
    /**
     * The last video that stopped cleanly and was scanned; the gallery button plays it in video
     * mode.
     */
    private File lastVideoFile;

    /**
     * Created during construction on the main thread, so timerRunnable runs there and may update
     * timerText.
     */
    Handler handler = new Handler();
    String colorEffect = Camera.Parameters.EFFECT_NONE;    // Default constant for no color effect
    int touchStartX = 0;                                    // Horizontal touch coordinate of where the user initially touched the viewfinder
    /**
     * Id passed to Camera.open; it starts at 0, the switch button swaps it, and startRecording
     * also uses it to pick the recording profile.
     */
    private int cameraId = 0;
    private boolean flashEnabled = false;
    /**
     * Gate for capturePhoto: true once a preview is running, cleared while a shot is pending or
     * the preview is stopped.
     */
    private boolean captureRequested = false;
    /**
     * One of the MODE_ constants, changed only by swipes in onTouch; onPictureTaken reads it to
     * choose the load task's flag.
     */
    int mode = MODE_PHOTO;
    private boolean recording = false;
    /**
     * Holds whichever animator showControls or hideControls started last.
     */
    private AnimatorHolder currentAnimator;
    private AnimatorHolder focusAnimator;
    /**
     * Set by createVideoFile and read by stopRecording to scan or delete the recording.
     */
    private File videoFile = null;
    /**
     * Swipes move along the order mirror, photo, video; see onTouch.
     */
    private static final int MODE_PHOTO = 0;
    private static final int MODE_VIDEO_CAM = 1;
    private static final int MODE_MIRROR = 2;

    /**
     * Reposts itself with no delay, so it runs again on each pass of the main thread's message
     * queue until stopRecording removes it. It refreshes the display from wall-clock time rather
     * than by counting runs.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            elapsedMillis = (System.currentTimeMillis() - recordStartTime);
            updateTimerText(elapsedMillis);
            handler.postDelayed(this, 0);
        }
    };

    /**
     * Chooses among the preview sizes the camera reports, using the rule in chooseSize.
     */
    private Camera.Size getPreviewSize(Camera.Parameters param) {
        return chooseSize(param.getSupportedPreviewSizes(), 640);
    }

    /**
     * Returns the widest size whose ratio passes the 4:3 test, or the last listed size when none
     * does. With 1920x1080, 1280x960 and 640x480, the first fails (480 vs 360), and 1280x960 beats
     * 640x480 as the wider match.
     */
    private Camera.Size chooseSize(List<Camera.Size> allSizes, int reqPreviewWidth) {
        Camera.Size size = null;
        // Pick the widest size with a 4:3 ratio
        for (Camera.Size s : allSizes) {
            // Integer division makes this test approximate: 641x480 also passes, because 641/4 and
            // 480/3 are both 160.
            final boolean isDesiredRatio = s.width / 4 == s.height / 3;
            final boolean isBetterSize = size == null || s.width > size.width;

            if (isDesiredRatio && isBetterSize) {
                size = s;
            }
        }
        // Fallback when no size passes the test; an empty list would make get(-1) throw, which
        // configureParameters catches.
        if (size == null) {
            size = allSizes.get(allSizes.size() - 1);
        }

        return (size);
    }

    /**
     * Convenience method to format the time display into 00:00:00
     *
     * @param millis - Time elapsed in milliseconds
     */
    void updateTimerText(float millis) {
        // Each field is padded to two digits, and hours are not wrapped, so they pass two digits
        // after 99 hours. Example: 3,725,000 ms gives 3725 s, which becomes 5 s, 62 min wrapped to
        // 2, and 1 h, shown as 01:02:05.
        seconds = (long) (millis / 1000);
        minutes = (long) ((millis / 1000) / 60);
        hours = (long) (((millis / 1000) / 60) / 60);
        seconds = seconds % 60;

        secondsText = String.valueOf(seconds);
        // Zero and single digits get a leading 0; values of 10 or more are used as they are.
        if (seconds == 0) {
            secondsText = "00";
        }
        if (seconds < 10 && seconds > 0) {
            secondsText = "0" + secondsText;
        }

        minutes = minutes % 60;

        minutesText = String.valueOf(minutes);
        if (minutes == 0) {
            minutesText = "00";
        }
        if (minutes < 10 && minutes > 0) {
            minutesText = "0" + minutesText;
        }

        hoursText = String.valueOf(hours);
        if (hours == 0) {
            hoursText = "00";
        }
        if (hours < 10 && hours > 0) {
            hoursText = "0" + hoursText;
        }

        timerText.setText(hoursText + ":" + minutesText + ":" + secondsText);
    }


    /**
     * On failure the field keeps its previous value, which is null after onStop or restartCamera.
     * The calls on it in startPreview then end in the exceptions caught there.
     */
    private void openCamera(int id) {
        try {
            camera = Camera.open(id);  // attempt to get a Camera instance
            cameraPreview.setCamera(camera); // Pass the camera onto the SquareCameraPreview
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
            e.printStackTrace();
        }
    }

    /**
     * Shows the focus image and plays the AnimationType whose ordinal is type, for 800 ms. Callers
     * pass 14, so reordering that enum changes the effect.
     */
    private void animateFocusIcon(View view, int type) {
        focusImage.setVisibility(View.VISIBLE);

        focusAnimator = AnimatorBuilder.create(AnimationType.values()[type])
                .duration(800)
                .interpolator(new AccelerateDecelerateInterpolator())
                .listener(new ShowViewOnEndListener(this))
                .into(view);
    }

    private void setCaptureRequested(boolean captureRequested) {
        this.captureRequested = captureRequested;
    }

    /**
     * Picture sizes use the same widest-4:3 rule as preview sizes.
     */
    private Camera.Size getPictureSize(Camera.Parameters param) {
        final int reqPictureSize = 1280;

        return chooseSize(param.getSupportedPictureSizes(), reqPictureSize);
    }

    /**
     * Only forwards the flag to SquareCameraPreview, and does nothing while the preview view is
     * null.
     */
    private void setFocusReady(boolean focusReady) {
        if (cameraPreview != null) {
            cameraPreview.setIsFocusReady(focusReady);
        }
    }

    /**
     * Looks up every view and wires the click and touch handlers to this activity. onCreate must
     * call it before anything that touches these fields, such as updateFlashIcon.
     */
    private void initViews() {
        previewContainer = (RelativeLayout) findViewById(com.holo.R.style.Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse);
        cameraPreview = (SquareCameraPreview) findViewById(com.holo.R.style.Base_Widget_AppCompat_Light_PopupMenu);
        topPanel = findViewById(com.holo.R.style.Base_Widget_AppCompat_ListMenuView);
        bottomPanel = findViewById(com.holo.R.style.Base_Widget_AppCompat_ListPopupWindow);
        modeContainer = (RelativeLayout) findViewById(com.holo.R.style.Base_Widget_AppCompat_ListView);
        topBar = (LinearLayout) findViewById(com.holo.R.style.Base_Widget_AppCompat_PopupMenu);
        flashButton = (ImageView) findViewById(com.holo.R.style.Base_Widget_AppCompat_PopupMenu_Overflow);
        timerButton = (ImageView) findViewById(com.holo.R.style.Base_Widget_AppCompat_PopupWindow);
        settingsButton = (ImageView) findViewById(com.holo.R.style.Base_Widget_AppCompat_ProgressBar);
        switchCameraButton = (ImageView) findViewById(com.holo.R.style.Base_Widget_AppCompat_ProgressBar_Horizontal);
        timerText = (TextView) findViewById(com.holo.R.style.Base_Widget_AppCompat_RatingBar);
        bottomBar = (RelativeLayout) findViewById(com.holo.R.style.Base_Widget_AppCompat_ListView_DropDown);
        galleryButton = (ImageView) findViewById(com.holo.R.style.Base_Widget_AppCompat_RatingBar_Indicator);
        focusImage = (ImageView) findViewById(com.holo.R.style.Base_Widget_AppCompat_SeekBar_Discrete);
        previewFrame = (FrameLayout) findViewById(com.holo.R.style.Base_Widget_AppCompat_RatingBar_Small);
        recordButton = (Button) findViewById(com.holo.R.style.Base_Widget_AppCompat_SearchView);
        captureButton = (Button) findViewById(com.holo.R.style.Base_Widget_AppCompat_SearchView_ActionBar);
        modeToggleButton = (Button) findViewById(com.holo.R.style.Base_Widget_AppCompat_SeekBar);
        optionsLayout = (LinearLayout) findViewById(com.holo.R.style.Base_Widget_AppCompat_Toolbar_Button_Navigation);
        galleryGrid = (GridView) findViewById(com.holo.R.style.Platform_AppCompat);
        drawingView = (DrawingView) findViewById(com.holo.R.style.Base_Widget_AppCompat_Light_PopupMenu_Overflow);

        // PreviewLayoutListener receives this activity and runs after layout passes of the
        // container.
        previewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewLayoutListener(this));
        // The same stored int (0, 4 or 6) sets the timer icon here and is also read as the
        // shutter delay in seconds when the capture button is pressed.
        if (CameraPrefs.getTimerDelay(this) == 0) {
            timerButton.setImageResource(com.holo.R.attr.dividerVertical);
        } else if (CameraPrefs.getTimerDelay(this) == 4) {
            timerButton.setImageResource(com.holo.R.attr.dividerHorizontal);
        } else {
            timerButton.setImageResource(com.holo.R.attr.dividerPadding);
        }

        // All buttons share onClick, which tells them apart by reference.
        flashButton.setOnClickListener(this);
        timerButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        captureButton.setOnClickListener(this);
        modeToggleButton.setOnClickListener(this);
        // Touches on the preview feed the swipe handling in onTouch. The framework does not
        // deliver touches to this listener while the view is disabled, so recording and the open
        // options panel block mode swipes.
        cameraPreview.setOnTouchListener(this);
        galleryButton.setOnClickListener(this);

        cameraPreview.setDrawingView(drawingView);
    }

    /**
     * Orientation and parameters are applied before the preview starts, and the capture and focus
     * gates open only after startPreview succeeds. A null camera after a failed open surfaces as a
     * NullPointerException at setPreviewDisplay, which the RuntimeException branch turns into the
     * same toast.
     */
    private void startPreview() {
        setCameraDisplayOrientation();
        configureParameters();
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            setCaptureRequested(true);
            setFocusReady(true);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to start the camera", Toast.LENGTH_SHORT).show();
        } catch (RuntimeException e) {
            // The camera could not be opened or its preview could not be started
            Toast.makeText(this, "Unable to start the camera", Toast.LENGTH_SHORT).show();
        }
    }

    private void setCameraDisplayOrientation() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);

            // Converts the screen's rotation constant to degrees for the formulas below.
            int rotation = getWindowManager().getDefaultDisplay().getRotation();

            int degrees = 0;
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }

            int result;

            // Compensate for the rotation of the device
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Compensate for the mirror of the front camera
                result = (info.orientation + degrees) % 360;
                result = (360 - result) % 360;
            } else {
                // Back-facing camera
                result = (info.orientation - degrees + 360) % 360;
            }

            // Stores both the corrected display angle and the raw screen degrees. For example, a
            // front sensor at 270 with the screen at 90 gives (270+90)%360 = 0, then (360-0)%360 =
            // 0. A back sensor at 90 with the screen at 270 gives (90-270+360)%360 = 180.
            imageParameters.displayOrientation = result;
            imageParameters.rotation = degrees;

            camera.setDisplayOrientation(imageParameters.displayOrientation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the current parameters, sets sizes, focus, flash and color effect, then writes them
     * back in one setParameters call. The color effect and the final write each have their own
     * try, so an unsupported effect still lets the sizes and flash be applied; an exception
     * earlier than those steps skips the write entirely.
     */
    private void configureParameters() {
        try {
            parameters = camera.getParameters();

            // Set the preview size
            Camera.Size previewSize = getPreviewSize(parameters);
            Camera.Size pictureSize = getPictureSize(parameters);

            parameters.setPreviewSize(previewSize.width, previewSize.height);
            parameters.setPictureSize(pictureSize.width, pictureSize.height);

            // Continuous picture focus is set only when the device lists it; otherwise the
            // camera's current focus mode is kept.
            if (parameters.getSupportedFocusModes().contains(
                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }

            List<String> supported = parameters.getSupportedFlashModes();
            // A null list means the camera reports no flash modes, so the button is disabled in
            // that case too.
            if (supported != null && supported.contains(flashMode)) {
                parameters.setFlashMode(flashMode);
                flashButton.setEnabled(true);
                updateFlashIcon();

            } else {
                // Preset Flash mode is not supported by this device; disable icon
                flashButton.setEnabled(false);
                // The button shows a fixed icon instead of a mode icon while the mode is
                // unsupported.
                flashButton.setImageResource(com.holo.R.attr.contentInsetLeft);
            }

            // Apply the selected color effect
            try {
                parameters.setColorEffect(colorEffect);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the three flash modes to icons; any other value leaves the icon unchanged.
     */
    private void updateFlashIcon() {
        if (Camera.Parameters.FLASH_MODE_AUTO.equalsIgnoreCase(flashMode)) {
            flashButton.setImageResource(com.holo.R.attr.contentInsetEnd);
        } else if (Camera.Parameters.FLASH_MODE_ON.equalsIgnoreCase(flashMode)) {
            flashButton.setImageResource(com.holo.R.attr.contentInsetRight);
        } else if (Camera.Parameters.FLASH_MODE_OFF.equalsIgnoreCase(flashMode)) {
            flashButton.setImageResource(com.holo.R.attr.contentInsetEndWithActions);

        }
    }

    /**
     * Stop current preview, release the camera, open the camera, start a
     * preview; all on the current camera ID
     */
    private void restartCamera() {
        // Skipped when no camera is open, for example after onStop or a failed open, so only the
        // open and start steps run.
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
        openCamera(cameraId);
        startPreview();
    }

    /**
     * Closes the capture and focus gates before stopping, then detaches the camera from the
     * preview view. Requires a non-null camera; callers release it afterwards.
     */
    private void stopPreview() {
        setCaptureRequested(false);
        setFocusReady(false);
        camera.stopPreview();
        cameraPreview.setCamera(null);
    }

    /**
     * Take a picture
     */
    private void capturePhoto() {
        try {
            // When flashEnabled is set, flash is forced on just for this shot and turned off again
            // in onPictureTaken.
            if (flashEnabled) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                camera.setParameters(parameters);
            }

            // Once the gate is closed, further presses do nothing until onPictureTaken or a new
            // preview opens it again.
            if (captureRequested) {
                setCaptureRequested(false);
                orientationSensor.lockOrientation();
                // Only the fourth callback, the JPEG one, is set, so onPictureTaken receives
                // compressed data.
                camera.takePicture(null, null, null, this);
                // The toast appears when the shot is requested, before the JPEG arrives.
                Toast.makeText(this, "Save picture!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Combines the sensor's orientation value with the camera's mounting angle. A back sensor at
     * 90 with orientation 90 gives 180; a front sensor at 270 with orientation 90 gives
     * (270-90+360)%360 = 180. Used for saved photos and as the video orientation hint.
     */
    private int getImageRotation() {
        int orientation = orientationSensor.getOrientation();
        int rotation;
        // Camera direction
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front-facing
            rotation = (info.orientation - orientation + 360) % 360;
        } else {
            // Back-facing
            rotation = (orientation + info.orientation) % 360;
        }
        return rotation;
    }

    /**
     * Makes both panels visible first so the entrance animations have something to show. The
     * animations are chosen by AnimationType ordinal (1 for the top panel, 4 for the bottom), so
     * reordering that enum changes them.
     */
    private void showControls() {
        topPanel.setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.VISIBLE);

        // Both animators are stored in the same field, so only the bottom-panel animator stays
        // referenced afterwards.
        currentAnimator = AnimatorBuilder.create(AnimationType.values()[1])
                .duration(1000)
                .interpolator(new AccelerateDecelerateInterpolator())
                .listener(new ShowLeftPanelListener(this))
                .into(topPanel);

        currentAnimator = AnimatorBuilder.create(AnimationType.values()[4])
                .duration(1000)
                .interpolator(new AccelerateDecelerateInterpolator())
                .listener(new ShowRightPanelListener(this))
                .into(bottomPanel);
    }

    /**
     * Counterpart of showControls using ordinals 7 and 8 and 600 ms. It does not change visibility
     * itself; the listeners receive this activity.
     */
    private void hideControls() {
        currentAnimator = AnimatorBuilder.create(AnimationType.values()[7])
                .duration(600)
                .interpolator(new AccelerateDecelerateInterpolator())
                .listener(new HideViewOnEndListener(this))
                .into(topPanel);

        currentAnimator = AnimatorBuilder.create(AnimationType.values()[8])
                .duration(600)
                .interpolator(new AccelerateDecelerateInterpolator())
                .listener(new HideFlashViewListener(this))
                .into(bottomPanel);
    }

    /**
     * Builds a timestamped path in a subfolder of the public DCIM directory, creating the folder
     * first if needed. It sets the videoFile field as well as returning it, and sets it to null
     * when the folder cannot be made. The name is IMG_ plus year_month_day_hourminutesecond plus
     * .m4v, so two recordings started within the same second get the same path.
     */
    private File createVideoFile() {
        // External sdcard file location
        File mediaStorageDir = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                getResources().getString(com.holo.R.drawable.abc_ic_star_half_black_36dp));
        // Create storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Toast.makeText(this, com.holo.R.drawable.abc_ic_go_search_api_material, Toast.LENGTH_SHORT).show();
                videoFile = null;
            } else {
                // Create a media file name
                String timeStamp = new SimpleDateFormat("'IMG_'yyyy_MM_dd_HHmmss'.m4v'")
                        .format(new Date());
                videoFile = new File(mediaStorageDir.getAbsolutePath(), timeStamp);
            }
        } else {
            String timeStamp = new SimpleDateFormat("'IMG_'yyyy_MM_dd_HHmmss'.m4v'")
                    .format(new Date());
            videoFile = new File(mediaStorageDir.getAbsolutePath(), timeStamp);
        }
        return videoFile;
    }

    /**
     * Thin wrapper over capturePhoto, called from onClick when no timer delay is stored.
     */
    public void takePhotoFromButton() {
        capturePhoto();
    }

    /**
     * Starts the preview again without reopening the camera; onPictureTaken needs this because the
     * camera stops its preview after takePicture.
     */
    public void restartPreview() {
        startPreview();
    }

    /**
     * MediaRecorder needs this order: unlock and attach the camera, set the sources before
     * setProfile, then the orientation hint, output file and preview surface, and only then
     * prepare and start. The UI switch and timer come first, so they show even if recording later
     * fails.
     */
    public void startRecording() {
        try {
            timerText.setTextColor(Color.parseColor("#FFFF6512"));
            recordButton.setBackgroundResource(com.holo.R.attr.layout_constraintHorizontal_chainStyle);
            cameraPreview.setEnabled(false);
            recordStartTime = System.currentTimeMillis();
            // Removing first keeps only one timer runnable queued when recording starts again.
            handler.removeCallbacks(timerRunnable);
            handler.postDelayed(timerRunnable, 0);
            flashButton.setEnabled(false);
            switchCameraButton.setEnabled(false);
            flashButton.setVisibility(View.INVISIBLE);
            switchCameraButton.setVisibility(View.INVISIBLE);
            modeToggleButton.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Unlocking hands the camera to MediaRecorder; only a null camera is caught here.
            camera.unlock();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER); // Use CAMCORDER for in-lens mic
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }

        orientationSensor.lockOrientation();
        int rotation;
        try {
            // High quality profile for the back camera, low quality for the front one
            if (cameraId == 0) {
                mediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH));
                rotation = getImageRotation();
            } else {
                mediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_LOW));
                rotation = getImageRotation();
            }
        } catch (Exception e) {
            e.printStackTrace();
            rotation = 0;
        }

        // The hint is 0 when profile setup threw.
        mediaRecorder.setOrientationHint(rotation);

        //Create the file, then set the path for saving the video file.
        File videoFile = createVideoFile();
        // The local variable shadows the field of the same name, but createVideoFile has already
        // stored the same file in the field that stopRecording reads. With a null file no output
        // path is set, and prepare then fails into the catch below.
        if (videoFile != null) {
            mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
        }

        // Set a preview output
        mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());

        // Prepare configured MediaRecorder
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            Toast.makeText(this, com.holo.R.drawable.abc_ic_menu_share_mtrl_alpha, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, com.holo.R.drawable.abc_ic_go_search_api_material, Toast.LENGTH_SHORT).show();
            // Cleans up after a failed start, so the next attempt builds a fresh recorder.
            releaseRecorder();
        }
    }

    /**
     * Restores the controls hidden by startRecording, stops the timer and resets the display
     * before stopping the recorder.
     */
    public void stopRecording() {
        recordButton.setBackgroundResource(com.holo.R.attr.defaultQueryHint);
        cameraPreview.setEnabled(true);
        flashButton.setEnabled(true);
        switchCameraButton.setEnabled(true);
        flashButton.setVisibility(View.VISIBLE);
        switchCameraButton.setVisibility(View.VISIBLE);
        modeToggleButton.setVisibility(View.VISIBLE);

        handler.removeCallbacks(timerRunnable);
        timerText.setTextColor(Color.parseColor("#ffffff"));
        timerText.setText("00:00:00");

        assert mediaRecorder != null;
        try {
            mediaRecorder.stop(); // stop the recording

            Toast.makeText(this, com.holo.R.drawable.abc_ic_star_black_16dp, Toast.LENGTH_SHORT).show();
        } catch (RuntimeException e) {
            // RuntimeException is thrown when stop() is called immediately after start().
            // In this case the output file is not properly constructed and should be deleted.
            e.printStackTrace();
            if (videoFile != null && videoFile.exists()) {
                videoFile.delete();
            }
            // The finally block still releases the recorder on this early return.
            return;
        } finally {
            releaseRecorder();
        }

        // Store a reference of the video location and put it in the gallery thumbnail
        if (videoFile != null && videoFile.exists()) {
            // Scanning adds the video to the media store, and lastVideoFile then lets the gallery
            // button play it.
            CameraUtils.scanMediaFile(this, Uri.fromFile(videoFile));
            lastVideoFile = videoFile;
        }
    }

    /**
     * reset before release clears the configuration; nulling the field makes repeated calls, such
     * as from surfaceDestroyed, do nothing.
     */
    void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();   // clear recorder configuration
            mediaRecorder.release(); // release the recorder object
            mediaRecorder = null;

        }
    }

    /**
     * Tries the store app's own scheme for this package first, then the store's web page, and
     * shows a toast if neither intent has a handler.
     */
    public void openMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("http://play.google.com/store/apps/details?id="
                                + getPackageName())));
            } catch (Exception e1) {
                Toast.makeText(this, "unable to find market app",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Request code 1 is used by every gallery launch in onClick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Returning from the gallery
            ScheduleManager.checkAndNotify("gallery_to_camera", this);
        }
    }

    /**
     * The launchMarket preference's check value stays 0 until the dialog's confirm button writes
     * 20, so the dialog appears on each back press until then. Neither branch calls
     * super.onBackPressed; this method finishes the activity only through the dialog's second
     * button after Later.
     */
    @Override
    public void onBackPressed() {
        final SharedPreferences.Editor editor = getSharedPreferences("launchMarket", MODE_PRIVATE).edit();
        if (getSharedPreferences("launchMarket", MODE_PRIVATE).getInt("check", 0) == 0) {
            final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            pDialog.setTitleText("Please!");
            pDialog.setContentText("Rate our app 5 stars! Thank you so much!");
            pDialog.setCustomImage(com.holo.R.attr.indeterminateProgressStyle);
            pDialog.setCancelText("Later");
            pDialog.setConfirmText("Yes");
            pDialog.showCancelButton(true);
            pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    // Later turns the dialog into a success message whose only button finishes the
                    // activity. check is not written, so the dialog returns on the next back
                    // press.
                    sDialog.setTitleText("Thank you! :]")
                            .setContentText("We hope you will rate our app soon!")
                            .setConfirmText("Shut up and let me go")
                            .showCancelButton(false)
                            .setCancelClickListener(null)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    finish();
                                }
                            })
                            .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                }
            });
            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    openMarket();
                    ScheduleManager.checkAndNotify("back_pressed", CameraActivity.this);
                    // Any non-zero value skips the dialog on later back presses; commit writes
                    // synchronously.
                    editor.putInt("check", 20);
                    editor.commit();
                    pDialog.cancel();
                }
            })
                    .show();
        } else {
            ScheduleManager.checkAndNotify("back_pressed", this);
        }
    }

    /**
     * Every branch runs inside one try, so an exception, such as a null flashMode, is only logged
     * and the click does nothing more.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v == flashButton) {
                // Cycles auto, on, off, then auto again; configureParameters then applies the mode
                // only if the device supports it.
                if (flashMode.equalsIgnoreCase(Camera.Parameters.FLASH_MODE_AUTO)) {
                    flashMode = Camera.Parameters.FLASH_MODE_ON;
                } else if (flashMode.equalsIgnoreCase(Camera.Parameters.FLASH_MODE_ON)) {
                    flashMode = Camera.Parameters.FLASH_MODE_OFF;
                } else if (flashMode.equalsIgnoreCase(Camera.Parameters.FLASH_MODE_OFF)) {
                    flashMode = Camera.Parameters.FLASH_MODE_AUTO;
                }
                updateFlashIcon(); // Update the icon
                configureParameters();
            } else if (v == timerButton) {
                // Cycle through the stored values 0, 4 and 6
                if (CameraPrefs.getTimerDelay(this) == 0) {
                    CameraPrefs.setTimerDelay(this, 4);
                    timerButton.setImageResource(com.holo.R.attr.dividerHorizontal);
                    focusImage.setImageResource(com.holo.R.attr.layout);
                    // Only the 4 and 6 settings play the focus-image animation, with ordinal 14;
                    // going back to 0 only resets the icon.
                    animateFocusIcon(focusImage, 14);
                } else if (CameraPrefs.getTimerDelay(this) == 4) {
                    CameraPrefs.setTimerDelay(this, 6);
                    timerButton.setImageResource(com.holo.R.attr.dividerPadding);
                    focusImage.setImageResource(com.holo.R.attr.layout_constraintBaseline_toBaselineOf);
                    animateFocusIcon(focusImage, 14);
                } else {
                    CameraPrefs.setTimerDelay(this, 0);
                    timerButton.setImageResource(com.holo.R.attr.dividerVertical);
                }
            } else if (v == settingsButton) {
                startActivity(new Intent(this, SettingActivity.class));
                // Custom transition to the settings screen
                overridePendingTransition(com.holo.R.dimen.abc_control_padding_material,
                        com.holo.R.dimen.abc_control_inset_material);
            } else if (v == switchCameraButton) {
                // The id is compared with the front-facing constant, so this branch runs when
                // cameraId equals that constant's value; otherwise CameraUtils supplies the front
                // camera's id.
                if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = CameraUtils.defaultCameraId();

                } else {
                    cameraId = CameraUtils.frontCameraId(this);
                }
                // restartCamera releases the old camera and opens the new id.
                restartCamera();
            } else if (v == recordButton) {
                // The flag flips before the call, so it holds the requested state.
                if (recording) {
                    recording = false;
                    stopRecording();
                } else {
                    recording = true;
                    startRecording();
                }
            } else if (v == captureButton) {
                // Disable the button until current photo has been saved
                captureButton.setEnabled(false);
                int timerDelay = CameraPrefs.getTimerDelay(this);
                if (timerDelay == 0) {
                    takePhotoFromButton();
                } else {
                    // The stored delay is in seconds: 4 becomes a 4000 ms countdown ticking every
                    // 1000 ms.
                    countDownTimer = new ShutterCountDownTimer(this, timerDelay * 1000, 1000L);
                    countDownTimer.start();
                }
            } else if (v == modeToggleButton) {
                // Decide if we are opening or closing the color effect options view based on
                // whether or not it is visible
                if (optionsLayout.getVisibility() == View.VISIBLE) {
                    cameraPreview.setEnabled(true);
                    captureButton.setVisibility(View.VISIBLE);
                    galleryButton.setVisibility(View.VISIBLE);
                    modeContainer.setVisibility(View.VISIBLE);
                    // Hide the options
                    CameraUtils.animateOut(optionsLayout, 13);
                } else {
                    cameraPreview.setEnabled(false);
                    CameraUtils.animateIn(optionsLayout, 11);
                    captureButton.setVisibility(View.GONE);
                    galleryButton.setVisibility(View.GONE);
                    modeContainer.setVisibility(View.INVISIBLE);
                }
            } else if (v == galleryButton) {
                // A visible record button means video mode, where the last recorded video is
                // opened if one exists.
                if (recordButton.getVisibility() == View.VISIBLE) {
                    // An empty stored photo path opens the images content URI instead of a file.
                    if (CameraPrefs.getPhotoPath(this).equals("")) {
                        startActivityForResult(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("content://media/internal/images/media")),
                                1);
                    } else {
                        if (lastVideoFile != null) {
                            Intent videoIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.fromFile(lastVideoFile));
                            // setDataAndType replaces the data given to the constructor and adds
                            // the video/mp4 type.
                            videoIntent.setDataAndType(Uri.fromFile(lastVideoFile),
                                    "video/mp4");

                            startActivityForResult(videoIntent,
                                    1);

                        } else {
                            startActivityForResult(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("content://media/internal/images/media")),
                                    1);
                        }
                    }
                } else {
                    if (CameraPrefs.getPhotoPath(this).equals("")) {
                        startActivityForResult(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("content://media/internal/images/media")),
                                1);
                    } else {

                        // Photo mode opens the stored photo path as an image.
                        Intent photoIntent = new Intent(Intent.ACTION_VIEW)
                                .setDataAndType(
                                        Uri.fromFile(new File(CameraPrefs
                                                .getPhotoPath(this))),
                                        "image/*");

                        photoIntent.putExtra(Intent.EXTRA_TITLE, "Slide Video");

                        startActivityForResult(photoIntent,
                                1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.holo.R.color.background_material_dark);

        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        // Caches the screen width in pixels in screenWidth.
        screenWidth = displaymetrics.widthPixels;

        ScheduleHelper.showDialog(this, 62, new StartAppListener(this));

        ScheduleManager.setListener(new AdCloseListener(this));

        // The keys saved here are the names later passed to ScheduleManager.checkAndNotify:
        // gallery_to_camera in onActivityResult and back_pressed in onBackPressed, plus start_app.
        ScheduleManager.saveSettings(this, "start_app", "admob",
                "YOUR_ADMOB_AD_UNIT_ID", 1, 1, 0, 0, 0, 0);

        ScheduleManager.saveSettings(this, "gallery_to_camera", "fb",
                "YOUR_FB_PLACEMENT_ID", 1, 1, 0, 0, 0, 0);

        ScheduleManager.saveSettings(this, "back_pressed", "admob",
                "YOUR_ADMOB_AD_UNIT_ID", 1, 1, 0, 0, 0, 0);

        // Init views
        initViews();

        // Created before the surface callback is registered, since setCameraDisplayOrientation
        // writes into it once the surface exists.
        imageParameters = new ImageParameters();

        // Setup the Orientation Listener
        orientationSensor = new OrientationSensor(this);

        // Must be read before updateFlashIcon below and before the first configureParameters.
        flashMode = FlashPrefs.getFlashMode(this);

        // Enable the orientation listener
        orientationSensor.enable();

        cameraPreview.getHolder().addCallback(this);
        // PUSH_BUFFERS is the legacy surface type for camera previews; newer platforms set it
        // automatically.
        cameraPreview.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        imageParameters.isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        updateFlashIcon();
        // The mode label area starts with the photo layout, matching the initial MODE_PHOTO.
        modeContainer.removeAllViews();
        layoutInflater = LayoutInflater.from(this);
        View photoView = layoutInflater.inflate(com.holo.R.color.highlighted_text_material_light, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        modeContainer.addView(photoView, params);

        // Loads the last saved photo in the background for the thumbnail, when a path is stored.
        if (!CameraPrefs.getPhotoPath(this).equals("")) {
            new BitmapLoadTask(this, CameraPrefs.getPhotoPath(this), null, new PreviewBitmapListener(this))
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        // The grid shows the presets from FilterPresets, and ColorEffectItemClickListener, given
        // this activity, handles clicks.
        ThumbnailAdapter adapter = new ThumbnailAdapter(this, FilterPresets.createFilterList());
        galleryGrid.setAdapter(adapter);
        galleryGrid.setOnItemClickListener(new ColorEffectItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs once the JPEG is ready. It turns off any forced flash, re-enables the capture button
     * disabled in onClick and restarts the preview. It then decodes and rotates the data in a
     * background task whose bitmap becomes the gallery thumbnail. The task's boolean is false in
     * photo mode and true in the other modes.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        if (flashEnabled) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            this.camera.setParameters(parameters);
        }

        captureButton.setEnabled(true);
        restartPreview();

        int rotation = getImageRotation();

        if (mode == MODE_PHOTO) {
            new UriBitmapLoadTask(this, data, rotation, false, new BitmapResultListener() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    galleryButton.setImageBitmap(bitmap);
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new UriBitmapLoadTask(this, data, rotation, true, new BitmapResultListener() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    galleryButton.setImageBitmap(bitmap);
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        setCaptureRequested(true);
    }

    /**
     * After onStop the camera is null, so it is reopened here, and restartCamera skips its release
     * step.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The orientation listener stopped in onStop starts again here.
        orientationSensor.enable();

        if (camera == null) {
            restartCamera();
        }
    }

    /**
     * Stops the preview and releases the camera, so onResume finds it null and reopens it.
     * stopPreview must run first because it uses the camera.
     */
    @Override
    public void onStop() {
        // Stop the orientation listener
        orientationSensor.disable();

        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }

        super.onStop();
    }

    /**
     * A horizontal move of more than 80 px between down and up changes mode. For example, down at
     * 300 and up at 200 gives -100, a right-to-left swipe. Returning true consumes every event, so
     * the view's own onTouchEvent is not called.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = (int) event.getX();
                break;
            case MotionEvent.ACTION_UP:
                double movedX = event.getX() - touchStartX;
                // User swiped right to left
                if (movedX < -80) {
                    // From photo mode a right-to-left swipe enters mirror mode and slides both
                    // panels in.
                    if (mode == MODE_PHOTO) {
                        mode = MODE_MIRROR;
                        modeToggleButton.setVisibility(View.VISIBLE);
                        showControls();
                        modeContainer.removeAllViews();
                        View mirrorModeView = layoutInflater.inflate(com.holo.R.color.material_blue_grey_800, null);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        modeContainer.addView(mirrorModeView, params);

                        CameraUtils.playAnimation(this, mirrorModeView, com.holo.R.dimen.abc_dialog_fixed_height_minor);
                    } else if (mode == MODE_VIDEO_CAM) {
                        // From video mode it returns to photo mode and restores the photo
                        // controls.
                        mode = MODE_PHOTO;
                        modeToggleButton.setVisibility(View.VISIBLE);
                        settingsButton.setVisibility(View.VISIBLE);
                        timerButton.setVisibility(View.VISIBLE);
                        timerText.setVisibility(View.GONE);
                        captureButton.setVisibility(View.VISIBLE);
                        recordButton.setVisibility(View.GONE);

                        modeContainer.removeAllViews();

                        View photoModeView = layoutInflater.inflate(
                                com.holo.R.color.highlighted_text_material_light,
                                null);

                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        modeContainer.addView(photoModeView, params);
                    }
                }

                // User swiped left to right
                else if (movedX > 80) {
                    if (mode == MODE_PHOTO) {
                        // Video mode swaps the capture button for the record button and shows the
                        // elapsed-time text.
                        mode = MODE_VIDEO_CAM;
                        settingsButton.setVisibility(View.GONE);
                        timerButton.setVisibility(View.GONE);
                        timerText.setVisibility(View.VISIBLE);
                        captureButton.setVisibility(View.GONE);
                        recordButton.setVisibility(View.VISIBLE);
                        modeContainer.removeAllViews();
                        View videoModeView = layoutInflater.inflate(
                                com.holo.R.color.material_blue_grey_900,
                                null);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        modeContainer.addView(videoModeView, params);
                        CameraUtils.playAnimation(this, videoModeView, com.holo.R.dimen.abc_button_padding_vertical_material);

                    } else if (mode == MODE_MIRROR) {
                        // Leaving mirror mode slides both panels out.
                        modeToggleButton.setVisibility(View.VISIBLE);
                        mode = MODE_PHOTO;
                        hideControls();
                        modeContainer.removeAllViews();
                        View photoModeView = layoutInflater.inflate(
                                com.holo.R.color.highlighted_text_material_light,
                                null);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        modeContainer.addView(photoModeView, params);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    /**
     * The holder is stored before startPreview, which passes it to setPreviewDisplay.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;

        openCamera(cameraId);
        startPreview();
    }

    /**
     * Only the recorder is released here; the camera is released in onStop.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseRecorder();       // Release the MediaRecorder object
    }
}
