/*
 * Shows a screen that refreshes a Facebook native ad every 20 seconds and offers buttons that open
 * Play Store pages or trigger a full-screen ad. onCreate inflates the layout and binds views and
 * click listeners in initView. It then posts a self-repeating Runnable that calls LoadAd. LoadAd
 * replaces lastNativeAd, and its listener fills in the title, description, call-to-action and two
 * images once the ad arrives. onDestroy stops the timer and destroys the last ad.
 */
package gopro.base.sdk.pro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.galrelia.iphonexs.screens.CameraActivity;

public class mSplashActivity extends AppCompatActivity {

    /**
     * The Handler is created while the activity is constructed on the main thread, so it uses that
     * thread's looper. As a result, the posted runnable and the LoadAd calls it makes run on the
     * UI thread.
     */
    Handler handler = new Handler();
    private LinearLayout btnAsistouch,btnControlCenter,btnIOSWallpaper,btnIosLock,btnNightMode,btnIOSRingtones,btnIOSLancher,btniMusicIOS,
            btnPinkie,btnKwai,btnFacecamera,btnBoomerang,btnS9Camera,btnBeautyPlus,btnPertty;
    private ImageView ad_imgBanner, ad_imgIcon, btnCamera,btnGift;
    private TextView ad_tvTitle, ad_tvDes, btnButton;

    private ImageView btnMoreApp;

    private FrameLayout ad_layout_ads_fb;
    /**
     * Holds the most recently requested NativeAd. LoadAd destroys it before making a new one and
     * onDestroy destroys it at the end, so the activity keeps at most one undestroyed instance.
     */
    private NativeAd lastNativeAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_spash_ads);
        try {
            FacebookSdk.isInitialized();
        } catch (Exception e) {

        }
        // Views must be bound before the first tick because LoadAd's listener writes into them.
        // That tick is posted with a delay of 0 but still runs only after onCreate returns.
        initView();

            // Reload the native ad right away and then every 20 seconds
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Exceptions from LoadAd are swallowed so that the reposting below still
                        // happens and the loop keeps running.
                        LoadAd();
                    }catch (Exception e){}
                    // The runnable reposts itself, so a load starts at once and then every 20000
                    // ms, about 20 s, until onDestroy removes it.
                    handler.postDelayed(this, 20000);
                }
            }, 0);

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, which ends the
        // 20-second loop. Without this call, the runnable would keep requesting ads for a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (lastNativeAd != null) {
            lastNativeAd.destroy();
        }
        super.onDestroy();
    }

    private void initView(){
        ad_imgBanner = findViewById(R.id.ad_imgBanner);
        ad_imgIcon = findViewById(R.id.ad_imgIcon);
        ad_tvTitle = findViewById(R.id.ad_tvTitle);
        ad_tvDes = findViewById(R.id.ad_tvDes);
        btnButton = findViewById(R.id.btnButton);

        ad_layout_ads_fb = findViewById(R.id.ad_layout_ads_fb);
        btnCamera = findViewById(R.id.btnCamera);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the Facebook-then-AdMob chain with the application context, then opens
                // CameraActivity without waiting for it. Whichever interstitial loads may
                // therefore appear over the camera screen.
                new LoadAds().init(getApplicationContext());

                Intent intent = new Intent(getApplicationContext(), CameraActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        btnMoreApp = findViewById(R.id.btnMoreApp);
        btnMoreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a fixed label for the developer-page button before opening the store page,
                // in the same way onGoGG does for package pages.
                new LogX(getApplicationContext()).NewEvent("Open More App Dev");
                String url = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        btnPertty = findViewById(R.id.btnPertty);
        btnPertty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LogX(getApplicationContext()).NewEvent("Open Pertty AD");
                String url = "https://play.google.com/store/apps/details?id=us.cameraselfie.facetune";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        btnGift = findViewById(R.id.btnGift);
        btnGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Runs the same ad chain as the camera button but without navigating anywhere.
                    // Exceptions are swallowed so that an ad failure cannot crash the click.
                    new LoadAds().init(getApplicationContext());
                } catch (Exception ex) {

                }


            }
        });



        btnAsistouch = findViewById(R.id.btnAsistouch);
        btnAsistouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each store button passes only a package name; onGoGG logs it and turns it into a
                // Play Store page.
                onGoGG("com.ios.assistivetouch");
            }
        });

        btnControlCenter = findViewById(R.id.btnControlCenter);
        btnControlCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoGG("com.ios.controlcenter.iphonex");
            }
        });

        btnIOSWallpaper = findViewById(R.id.btnIOSWallpaper);
        btnIOSWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoGG("com.ios.livewallpaper");
            }
        });

        btnIosLock = findViewById(R.id.btnIosLock);
        btnIosLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoGG("com.ios.lockscreen.ios11");
            }
        });

        btnNightMode = findViewById(R.id.btnNightMode);
        btnNightMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoGG("com.ios.nightshift");
            }
        });

        btnIOSRingtones = findViewById(R.id.btnIOSRingtones);
        btnIOSRingtones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoGG("us.vtunes.basestudio");
            }
        });

        btnIOSLancher = findViewById(R.id.btnIOSLancher);
        btnIOSLancher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoGG("ios.launcher.phonexthemes");
            }
        });

        btniMusicIOS = findViewById(R.id.btniMusicIOS);
        btniMusicIOS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoGG("jp.iphonex.imusic");
            }
        });

        btnPinkie = findViewById(R.id.btnPinkie);
        btnPinkie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoGG("com.gooddream.pinklady");
            }
        });

        btnKwai = findViewById(R.id.btnKwai);
        btnKwai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoGG("com.beautykwai.makeup");
            }
        });

        btnFacecamera = findViewById(R.id.btnFacecamera);
        btnFacecamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoGG("com.beauty.campro");
            }
        });

        btnBoomerang = findViewById(R.id.btnBoomerang);
        btnBoomerang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoGG("com.insta.boomerangvideo");
            }
        });

        btnS9Camera = findViewById(R.id.btnS9Camera);
        btnS9Camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoGG("s.camera.s9.samsung.galaxy");
            }
        });

        btnBeautyPlus = findViewById(R.id.btnBeautyPlus);
        btnBeautyPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoGG("com.makeup.beauty.plus");
            }
        });

    }


    /**
     * Appends the package name to the Play Store details URL prefix, so "com.ios.nightshift"
     * becomes that prefix followed by the id. It logs "Open Install " plus the name, then opens
     * the URL with ACTION_VIEW so any app that handles the link can display it.
     */
    public void onGoGG(String packagename) {
        new LogX(getApplicationContext()).NewEvent("Open Install " + packagename);
        String url = "https://play.google.com/store/apps/details?id=" + packagename;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Builds a fresh NativeAd on every call, so each timer tick makes a new request; the previous
     * instance is destroyed first.
     */
    public void LoadAd() {
        if (lastNativeAd != null) {
            lastNativeAd.destroy();
        }

        // The ad is stored in lastNativeAd before the load starts. This lets onDestroy and the
        // next tick destroy it even if it never finishes loading.
        final NativeAd nativeAd = new NativeAd(getApplicationContext(), "YOUR_FACEBOOK_PLACEMENT_ID");
        lastNativeAd = nativeAd;
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // An error starts a replacement request at once instead of waiting for the next
                // timer tick. That call first destroys lastNativeAd, which is normally this failed
                // instance.
                LoadAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Content is used only when the callback concerns the ad this listener was built
                // for.
                if (ad == nativeAd) {
                    String title = nativeAd.getAdTitle();
                    NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
                    NativeAd.Image adIcon = nativeAd.getAdIcon();
                    final String adSocialContext = nativeAd.getAdSocialContext();
                    final String adCallToAction = nativeAd.getAdCallToAction();

                    ad_tvTitle.setText(title);
                    btnButton.setText(adCallToAction);
                    ad_tvDes.setText(adSocialContext);
                    try {
                        // The Glide calls sit in a try block because a null cover or icon image
                        // makes getUrl throw. The text has already been set by then, so such a
                        // failure leaves the text showing without pictures.
                        if (getApplicationContext() !=null) {
                            Glide.with(getApplicationContext()).load(adCoverImage.getUrl()).into(ad_imgBanner);
                            Glide.with(getApplicationContext()).load(adIcon.getUrl()).into(ad_imgIcon);
                        }
                    } catch (Exception e) {
                    }

                    // Registers the container for clicks and impressions only after its content
                    // has been filled. Each newly loaded ad registers the same container again.
                    nativeAd.registerViewForInteraction(ad_layout_ads_fb);
                    new LogX(getApplicationContext()).NewEvent("Load Ad sucess");
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Request an ad
        nativeAd.loadAd();
    }

}
