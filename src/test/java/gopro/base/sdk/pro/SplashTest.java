package gopro.base.sdk.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import app.Screens;

import com.galrelia.iphonexs.screens.CameraActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import testads.TestAdNetwork;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashTest {

    @Test
    public void startFillsTheNativeAdAndReloadsItEvery20SecondsUntilDestroyed() throws Exception {
        // The controller is kept so the activity can be destroyed later in the test; the other
        // tests use the overload without a controller.
        ActivityController<mSplashActivity> controller = Robolectric.buildActivity(mSplashActivity.class);
        final mSplashActivity splash = Screens.openSplash(controller);
        // These texts are the fixed values NativeAd's getters return once a request has filled.
        assertEquals("Test ad", ((TextView) splash.findViewById(R.id.ad_tvTitle)).getText().toString());
        assertEquals("Test ad description", ((TextView) splash.findViewById(R.id.ad_tvDes)).getText().toString());
        assertEquals("Install", ((TextView) splash.findViewById(R.id.btnButton)).getText().toString());
        // The stub hands both images out as file URIs for stubs/ad_cover.png and
        // stubs/ad_icon.png, so a non-null drawable shows the splash loaded them from those URIs.
        assertNotNull("banner loaded", ((ImageView) splash.findViewById(R.id.ad_imgBanner)).getDrawable());
        assertNotNull("icon loaded", ((ImageView) splash.findViewById(R.id.ad_imgIcon)).getDrawable());
        assertTrue(Screens.logged("LogX", "Load Ad sucess"));
        assertEquals(1, Screens.count("TestAds", "native ad requested"));

        // Advancing 20 seconds gives exactly one more request, so the reload interval is 20
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(2, Screens.count("TestAds", "native ad requested"));

        controller.destroy();
        // Another 20 seconds after destroy adds no request, which shows the reload stops with the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(2, Screens.count("TestAds", "native ad requested"));
    }

    @Test
    public void cameraButtonStartsTheInterstitialChainAndOpensTheCamera() throws Exception {
        mSplashActivity splash = Screens.openSplash();
        splash.findViewById(R.id.btnCamera).performClick();
        // The camera activity is already started at the click, before the looper runs, while the
        // interstitial is only logged as shown after settling.
        Intent started = Screens.nextStarted();
        assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
        Screens.settle();
        assertTrue(Screens.logged("TestAds", "facebook interstitial shown"));
    }

    @Test
    public void giftButtonStartsTheInterstitialChain() throws Exception {
        mSplashActivity splash = Screens.openSplash();
        splash.findViewById(R.id.btnGift).performClick();
        Screens.settle();
        assertTrue(Screens.logged("TestAds", "facebook interstitial shown"));
    }

    @Test
    public void chainFallsBackToAdMobAndRetriesItOnce() throws Exception {
        mSplashActivity splash = Screens.openSplash();
        // failNextRequests replaces a network's count. With one failure each, Facebook gives no
        // fill, the first AdMob request gives no fill, and the retried AdMob request fills and is
        // shown, so AdMob has two requests.
        TestAdNetwork.failNextRequests(TestAdNetwork.FACEBOOK, 1);
        TestAdNetwork.failNextRequests(TestAdNetwork.ADMOB, 1);
        splash.findViewById(R.id.btnGift).performClick();
        Screens.settle();
        assertTrue(Screens.logged("TestAds", "facebook interstitial requested, no fill"));
        assertEquals(2, Screens.count("TestAds", "admob interstitial requested"));
        assertTrue(Screens.logged("TestAds", "admob interstitial shown"));

        TestAdNetwork.failNextRequests(TestAdNetwork.FACEBOOK, 1);
        // The first round used up its counts. Now AdMob requests three and four both fail, and the
        // total staying at four proves there is no third try.
        TestAdNetwork.failNextRequests(TestAdNetwork.ADMOB, 2);
        splash.findViewById(R.id.btnGift).performClick();
        Screens.settle();
        assertEquals("no third AdMob try", 4, Screens.count("TestAds", "admob interstitial requested"));
    }

    @Test
    public void storeLinksOpenTheirStorePagesAndLogThem() throws Exception {
        mSplashActivity splash = Screens.openSplash();
        // The buttons and the package names are paired by index, so both arrays must keep the same
        // length and order.
        int[] buttons = {R.id.btnAsistouch, R.id.btnControlCenter, R.id.btnIOSWallpaper, R.id.btnIosLock,
                R.id.btnNightMode, R.id.btnIOSRingtones, R.id.btnIOSLancher, R.id.btniMusicIOS, R.id.btnPinkie,
                R.id.btnKwai, R.id.btnFacecamera, R.id.btnBoomerang, R.id.btnS9Camera, R.id.btnBeautyPlus};
        String[] apps = {"com.ios.assistivetouch", "com.ios.controlcenter.iphonex", "com.ios.livewallpaper",
                "com.ios.lockscreen.ios11", "com.ios.nightshift", "us.vtunes.basestudio", "ios.launcher.phonexthemes",
                "jp.iphonex.imusic", "com.gooddream.pinklady", "com.beautykwai.makeup", "com.beauty.campro",
                "com.insta.boomerangvideo", "s.camera.s9.samsung.galaxy", "com.makeup.beauty.plus"};
        for (int i = 0; i < buttons.length; i++) {
            splash.findViewById(buttons[i]).performClick();
            // Each call takes the next started intent, so every click is checked against its own
            // store URL.
            assertStorePage("https://play.google.com/store/apps/details?id=" + apps[i]);
            assertTrue(apps[i], Screens.logged("LogX", "Open Install " + apps[i]));
        }
        splash.findViewById(R.id.btnPertty).performClick();
        assertStorePage("https://play.google.com/store/apps/details?id=us.cameraselfie.facetune");
        assertTrue(Screens.logged("LogX", "Open Pertty AD"));
        splash.findViewById(R.id.btnMoreApp).performClick();
        assertStorePage("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
        assertTrue(Screens.logged("LogX", "Open More App Dev"));
    }

    private static void assertStorePage(String url) {
        Intent started = Screens.nextStarted();
        // The null check comes first, so a click that started nothing fails with the URL as its
        // message rather than with a NullPointerException.
        assertNotNull(url, started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
    }
}
