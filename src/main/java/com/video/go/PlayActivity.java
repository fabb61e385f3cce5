package com.video.go;

import app.download.DownloadItem;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Surface;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import touch.PlayerTouchListener;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.mx;
import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.DownloadUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import androidx.appcompat.app.AppCompatActivity;

import f8.DelayedStart;

import app.gesture.GestureCallback;


import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import k3.h_2;
import k3.p_2;

import app.store.DownloadStore;



import app.ui.DeferredAction;
import app.ui.DownloadsViewModel;
import app.ui.FragmentDataObserver;
import app.ui.MultiClickListener;
import app.ui.NoOpClickListener;
import app.ui.PlayAdCallback;
import app.ui.PlayTimerTask;
import app.ui.PlayerClickListener;
import app.ui.PlayerControlClickListener;
import app.ui.PlayerEventAdapter;
import app.ui.PlayerGestureListener;
import app.ui.PlayerListener;
import app.ui.SeekClickListener;
import app.ui.UiVisibilityListener;


import v9.ToolbarMenuListener;

import w9.m0_2;

import com.google.android.material.bottomsheet.BottomSheetDialog;


// تعريف الفئة الرئيسية PlayActivity التي تمتد Activity
public class PlayActivity
        extends AppCompatActivity
        implements GestureCallback, p_2 {
    public static final int DEFAULT_VALUE = 0;
    public static int counter;
    public boolean isLocked;
    public int resizeModeIndex;

    // المكونات الأساسية
    public DownloadManager downloadManager;
    /**
     * Private preferences file "f". It holds resume points: an int under the source URI string for
     * the media item index, and a long under that string plus "1" for the position in
     * milliseconds.
     */
    public SharedPreferences prefs;
    /**
     * Built with no Looper argument, so it posts to the thread that constructs the activity. Both
     * ad countdowns post their PlayTimerTask here.
     */
    public final Handler handler = new Handler();

    // مكونات مشغل الفيديو
    public PlayerView playerView;
    /**
     * Created only in initPlayer and only while null. Later calls to initPlayer just call play on
     * it, and onDestroy releases it.
     */
    public ExoPlayer player;
    public boolean playerInitialized;
    /**
     * Filled from prefs in initPlayer and from the live player in savePlaybackPosition; a value of
     * -1 makes initPlayer skip the seek.
     */
    public int resumeIndex = 0;
    public long resumePosition = 0L;

    // مصدر الفيديو
    public Uri sourceUri;
    /**
     * Set in onCreate only when the intent action is not the empty string. It is compared with
     * "uri", "video.go" and "video" to pick the start path, the download button, the analytics
     * event and the ad units.
     */
    public String action;
    /**
     * Stays "" when the intent has no "name" extra. startDownload then makes a random file name,
     * and initPlayer shows it as the toolbar title.
     */
    public String videoName = "";

    // واجهة المستخدم الرئيسية
    public MaterialToolbar toolbar;
    public LinearLayout controlsLayout;
    public LinearLayout seekLayout;
    public ProgressBar seekProgress;
    public TextView seekText;

    // أزرار التحكم
    public ImageView lockButton;
    public ImageView unlockButton;
    public ImageView fullscreenButton;
    public LinearLayout normalControls;
    public LinearLayout pipControls;
    public LinearLayout adContainer;
    public ImageView longVideoButton;
    public ImageView miniPlayerButton;

    // واجهة التحميل والخطأ
    public LinearLayout contentPanel;
    public LinearLayout loadingPanel;
    public LinearLayout errorPanel;
    /**
     * When this is 1, the next onResume in which com.bumptech.glide.PermissionChecks.hasStoragePermissions passes runs
     * checkDownloadState once and resets it to 0.
     */
    public int downloadCheckState = 0;
    /**
     * Searched by nameUri against the source URI string in checkDownloadState and startPlayback,
     * and by name against the target file name in startDownload.
     */
    public ArrayList<DownloadItem> downloadedItems = new ArrayList<>();

    // إعلانات
    public InterstitialAd interstitialAd;
    public InterstitialAd preRollAd;
    /**
     * While this is non-null, onBackPressed shows this ad and pauses playback instead of
     * finishing.
     */
    public InterstitialAd exitAd;
    public String adUnitId;
    /**
     * Reset to 0 by startAdCountdown before its first PlayTimerTask is posted.
     */
    public int adTicks;
    public LinearLayout countdownAdLayout;
    /**
     * Set to 5 by showCountdown and shown in countdownText between two string resources.
     */
    public int countdownSeconds;
    public TextView countdownText;
    public MaterialCardView playCard;
    public AdView bannerAd;
    public String bannerAdUnitId;
    public String rewardAdUnitId;
    /**
     * Taken from the intent extra "Ad", true by default. initViews loads the interstitial only
     * when this and adsEnabled are both true.
     */
    public boolean showAds;
    /**
     * initViews recomputes this from the "subscribe" flag in "MyPref": true when the flag is
     * missing or false.
     */
    public boolean adsEnabled = true;
    public boolean adLoaded = false;

    // سلوك التطبيق
    public GestureDetector gestureDetector;
    /**
     * Running total shown in seekText. onSeek adds 2 for each forward step and subtracts 2 for
     * each backward step that actually moves by 2000 ms.
     */
    public int seekDelta;
    /**
     * Set and cleared by onPictureInPictureModeChanged; onSeek does nothing while it is true.
     */
    public boolean inPictureInPicture = false;
    /**
     * Derived from display rotation in onResume and from the new orientation in
     * onConfigurationChanged. The same two places swap the fullscreen icon.
     */
    public boolean isFullscreen;
    public int screenOrientation;
    public boolean firstRun = true;
    /**
     * Set true in onStart or onResume when playback is started, and false in onPause at SDK 23 and
     * below, in onStop above 23, and in onDestroy.
     */
    public boolean playbackEnabled = true;
    public int retryCount = 0;

    // حوارات الإعدادات
    public BottomSheetDialog settingsDialog;
    public BottomSheetDialog speedDialog;
    public BottomSheetDialog optionsDialog;

    // عناصر قائمة الجودة
    public LinearLayout speedOption1, speedOption2, speedOption3,
            speedOption4, speedOption5, speedOption6, speedOption7;
    public ImageView speedCheck1, speedCheck2, speedCheck3, speedCheck4,
            speedCheck5, speedCheck6, speedCheck7;
    /**
     * Holds the view id of one of the seven set1_img checks, not a speed value. initViews starts
     * it at set1_img4.
     */
    public int selectedSpeedId;

    /**
     * Created only in initViews, with this activity passed twice, so onDestroy checks it for null
     * before calling b.
     */
    public k3.b_2 consentManager;

    // بيانات
    public DownloadsViewModel downloadRepository;
    public FirebaseAnalytics analytics;
    public final FragmentDataObserver downloadsObserver =
            new FragmentDataObserver(0, this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_play);

        // تهيئة الخدمات
        this.downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        // Both resume keys are read in initPlayer and written in savePlaybackPosition through this
        // file.
        this.prefs = getSharedPreferences("f", Context.MODE_PRIVATE);
        analytics = FirebaseAnalytics.getInstance(this);

        // معالجة نية التشغيل القادمة
        Intent intent = getIntent();
        // An intent whose action is "" gets no source, no views and no player; only the system
        // services and the MobileAds initialization below are set up.
        if (!intent.getAction().equals("")) {
            this.action = intent.getAction();
            // The intent's data URI wins over the "uri" string extra. With neither present,
            // sourceUri stays null.
            if (intent.getData() != null) {
                this.sourceUri = intent.getData();
            } else if (intent.getStringExtra("uri") != null) {
                this.sourceUri =
                        android.net.Uri.parse(intent.getStringExtra("uri"));
            }
            if (intent.getStringExtra("name") != null) {
                this.videoName = intent.getStringExtra("name");
            }
            // When the extra turns ads off, a select_content event is logged once here.
            this.showAds = intent.getBooleanExtra("Ad", true);
            if (!this.showAds)
                logSelectContent("ad", "ازالة الاعلانات من خوادم غو", "شرط");
            // The unit chosen for "video.go" differs from the one for every other action.
            // initViews passes this value to InterstitialAd.load.
            this.bannerAdUnitId = this.action.equals("video.go")
                    ? "ca-app-pub-0000000000000000/1000000001"
                    : "ca-app-pub-0000000000000000/1000000002";
            this.rewardAdUnitId = this.action.equals("video.go")
                    ? "ca-app-pub-0000000000000000/1000000003"
                    : "ca-app-pub-0000000000000000/1000000004";
            // تهيئة بيانات التنزيلات
            if (this.action.equals("uri") || this.action.equals("video.go")) {
                Handler loaderHandler = new Handler();
                new Thread(new androidx.emoji2.text.BackgroundLoader(this, loaderHandler, intent, 21)).start();
            } else {
                this.initViews();
            }
        }
        // تهيئة AdMob
        MobileAds.initialize(this, new DeferredAction(0));
    }

    /**
     * The row itself is passed along, so one listener class serves all seven speed rows.
     */
    public final void bindSpeedOption(LinearLayout option) {
        option.setOnClickListener(new MultiClickListener(this, 0, option));
    }

    /**
     * Builds a Bundle with item_id, item_name and content_type. It sends it as a "select_content"
     * event through the measurement object held in analytics.a, rather than through a public
     * FirebaseAnalytics method.
     */
    public final void logSelectContent(String itemId, String itemName, String contentType) {
        Bundle selectParams = new Bundle();
        selectParams.putString("item_id", itemId);
        selectParams.putString("item_name", itemName);
        selectParams.putString("content_type", contentType);
        com.google.android.gms.internal.measurement.g1_2 measurement = analytics.a;
        measurement.b(new a1_2(measurement, null, "select_content", selectParams, false));
    }

    /**
     * Picks the ad unit in three steps: "video.go" gets one unit, "video" a second, and every
     * other action the third. It then clears adTicks and schedules the first PlayTimerTask one
     * second later on handler.
     */
    public final void startAdCountdown() {
        adUnitId = action.equals("video.go")
                ? "ca-app-pub-0000000000000000/1000000005"
                : action.equals("video") ? "ca-app-pub-0000000000000000/1000000006"
                : "ca-app-pub-0000000000000000/1000000007";
        adTicks = 0;
        handler.postDelayed(new PlayTimerTask(this, 1), 1000L);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The banner is resumed only while the player controller is showing, so a hidden
        // controller keeps the banner paused.
        if (this.playerView != null) {
            PlayerControlView controller = this.playerView.controller;
            if (controller != null && controller.isVisible() && this.bannerAd != null) {
                this.bannerAd.resume();
            }
        }
        // Playback starts here only when Util.SDK_INT is 23 or less, or when no player exists yet.
        // Above 23, onStart does this instead. An existing player on that branch is not restarted
        // on resume.
        if (Util.SDK_INT <= Build.VERSION_CODES.M || this.player == null) {
            // Both branches match onStart: other actions start at once, and the two network
            // actions start through DelayedStart on a fresh main-thread Handler after 100 ms.
            playbackEnabled = true;
            if (!this.action.equals("uri") && !this.action.equals("video.go")) {
                startPlayback(this.sourceUri, videoName);
            } else {
                playbackEnabled = true;
                Handler delayHandler = new Handler();
                DelayedStart delayedStart = new DelayedStart(this, delayHandler, 19);
                delayHandler.postDelayed(delayedStart, 100L);
            }
        }

        if (com.bumptech.glide.PermissionChecks.hasStoragePermissions(this) && this.downloadCheckState == 1) {
            this.downloadCheckState = 0;
            checkDownloadState();
        }

        // An upside-down device (ROTATION_180) also counts as landscape.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270) {
            this.screenOrientation = Configuration.ORIENTATION_LANDSCAPE;
        } else {
            this.screenOrientation = Configuration.ORIENTATION_PORTRAIT;
        }
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // fullscreenButton is assigned only in initViews, which onCreate does not call
            // directly for "uri" and "video.go". A NullPointerException from a still-null button
            // is swallowed here, and isFullscreen is still updated.
            try {
                this.fullscreenButton.setImageResource(R.drawable.ic_fullscreen_fill0_wght400_grad0_opsz48);
            } catch (Exception ignored) {
            }
            isFullscreen = true;
        } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            try {
                this.fullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit_fill0_wght400_grad0_opsz48);
            } catch (Exception ignored) {
            }
            isFullscreen = false;
        }
    }

    /**
     * Looks up the player overlay and activity views, and builds the settings, speed and options
     * bottom sheets. It wires every control to listener objects, each told apart by a small
     * integer code. It then loads the interstitial for network sources, creates consentManager and
     * reads the subscription flag. It must run before startPlayback, which uses playerView and
     * toolbar.
     */
    public final void initViews() {
        this.playerView = findViewById(R.id.player_view);
        this.controlsLayout = findViewById(R.id.linear_3);
        ImageView image1View = findViewById(R.id.image_1);
        TextView text1View = findViewById(R.id.text_1);
        this.seekLayout = findViewById(R.id.linear_2);
        this.seekProgress = findViewById(R.id.progress2);
        ProgressBar progress1Bar = findViewById(R.id.progress1);
        this.seekText = findViewById(R.id.time_text);
        this.playCard = findViewById(R.id.on_play);
        // The screen stays awake as long as the player view is attached.
        this.playerView.setKeepScreenOn(true);
        this.playerView.requestFocus();

        // From here on, views are looked up inside playerView, where the controller layout lives.
        // The countdown views at the end are looked up in the activity layout instead.
        ImageView downloadButton = playerView.findViewById(R.id.daonlod);
        this.lockButton = playerView.findViewById(R.id.lock);
        this.unlockButton = playerView.findViewById(R.id.lock1);
        this.normalControls = playerView.findViewById(R.id.views);
        this.pipControls = playerView.findViewById(R.id.views1);
        this.fullscreenButton = playerView.findViewById(R.id.img1);
        TextView positionText = playerView.findViewById(R.id.exo_position);
        this.toolbar = playerView.findViewById(R.id.topAppBar);
        TextView durationText = playerView.findViewById(R.id.exo_duration);
        this.adContainer = playerView.findViewById(R.id.linear_ad);
        DefaultTimeBar timeBar = playerView.findViewById(R.id.exo_progress);
        ImageView forwardButton = playerView.findViewById(R.id.exo_ffwd);
        ImageView playButton = playerView.findViewById(R.id.exo_play);
        ImageView pauseButton = playerView.findViewById(R.id.exo_pause);
        ImageView rewindButton = playerView.findViewById(R.id.exo_rew);
        this.contentPanel = playerView.findViewById(R.id.linea1);
        this.loadingPanel = playerView.findViewById(R.id.linea2);
        this.errorPanel = playerView.findViewById(R.id.linea3);
        this.longVideoButton = playerView.findViewById(R.id.long_video);
        this.miniPlayerButton = playerView.findViewById(R.id.video_mine);
        this.countdownAdLayout = findViewById(R.id.t_ad);
        this.countdownText = findViewById(R.id.t_text_ad);

        playerView.setControllerVisibilityListener(new UiVisibilityListener(this));

        // The settings sheet has one row, set1, handled by PlayerClickListener with code 6.
        this.settingsDialog = new BottomSheetDialog(this);
        View settingsView = getLayoutInflater().inflate(R.layout.set_dialog, null);
        settingsView.findViewById(R.id.set1).setOnClickListener(new PlayerClickListener(this, 6));
        this.settingsDialog.setCancelable(true);
        this.settingsDialog.setContentView(settingsView);

        this.speedDialog = new BottomSheetDialog(this);
        View speedView = getLayoutInflater().inflate(R.layout.set1_dialog, null);

        this.speedOption1 = speedView.findViewById(R.id.set1_1);
        this.speedOption2 = speedView.findViewById(R.id.set1_2);
        this.speedOption3 = speedView.findViewById(R.id.set1_3);
        this.speedOption4 = speedView.findViewById(R.id.set1_4);
        this.speedOption5 = speedView.findViewById(R.id.set1_5);
        this.speedOption6 = speedView.findViewById(R.id.set1_6);
        this.speedOption7 = speedView.findViewById(R.id.set1_7);
        this.speedCheck1 = speedView.findViewById(R.id.set1_img1);
        this.speedCheck2 = speedView.findViewById(R.id.set1_img2);
        this.speedCheck3 = speedView.findViewById(R.id.set1_img3);
        this.speedCheck4 = speedView.findViewById(R.id.set1_img4);
        this.speedCheck5 = speedView.findViewById(R.id.set1_img5);
        this.speedCheck6 = speedView.findViewById(R.id.set1_img6);
        this.speedCheck7 = speedView.findViewById(R.id.set1_img7);
        // The fourth option starts selected. hideSpeedCheck does nothing unless this holds one
        // of the seven set1_img ids.
        this.selectedSpeedId = R.id.set1_img4;
        this.bindSpeedOption(this.speedOption1);
        this.bindSpeedOption(this.speedOption2);
        this.bindSpeedOption(this.speedOption3);
        this.bindSpeedOption(this.speedOption4);
        this.bindSpeedOption(this.speedOption5);
        this.bindSpeedOption(this.speedOption6);
        this.bindSpeedOption(this.speedOption7);
        this.speedDialog.setCancelable(true);
        this.speedDialog.setContentView(speedView);
        this.optionsDialog = new BottomSheetDialog(this);
        View optionsView = this.getLayoutInflater().inflate(R.layout.set2_dialog, null);
        // The options sheet's set2_1 row gets a listener that does nothing.
        optionsView.findViewById(R.id.set2_1).setOnClickListener(new NoOpClickListener());
        this.optionsDialog.setCancelable(true);
        this.optionsDialog.setContentView(optionsView);
        // Lock and unlock use PlayerClickListener codes 0 and 1; the long-video button below uses
        // code 2.
        this.lockButton.setOnClickListener(new PlayerClickListener(this, 0));
        this.unlockButton.setOnClickListener(new PlayerClickListener(this, 1));

        this.longVideoButton.setOnClickListener(new PlayerClickListener(this, 2));
        // Local sources, meaning any action other than "uri" and "video.go", hide the download
        // button and log an offline event. Network sources show the button and may load an
        // interstitial.
        if (!this.action.equals("uri") && !this.action.equals("video.go")) {
            logSelectContent("video_offline", "فيديوهات الجهاز", "شرط");
            downloadButton.setVisibility(View.GONE);
        } else {
            downloadButton.setVisibility(View.VISIBLE);
            // On a first call, adsEnabled still holds its initializer true here. The subscription
            // read at the end of this method does not affect this load.
            if (adsEnabled && showAds) {
                AdRequest.Builder requestBuilder = new AdRequest.Builder(19, 0);
                AdRequest adRequest = new AdRequest(requestBuilder);
                InterstitialAd.load(this, bannerAdUnitId, adRequest, new PlayAdCallback(this, 1));
            }
            if (this.action.equals("uri")) {
                logSelectContent("uri", "الوابط المضافة من فيديو غو", "شرط");
            } else {
                logSelectContent("cartoon_go", "محتوى كرتون غو", "شرط");
            }
        }

        // The download, toolbar navigation and mini-player buttons use PlayerClickListener codes
        // 3, 4 and 5. Pause and fullscreen use PlayerControlClickListener codes 0 and 1.
        downloadButton.setOnClickListener(new PlayerClickListener(this, 3));
        this.toolbar.setNavigationOnClickListener(new PlayerClickListener(this, 4));
        pauseButton.setOnClickListener(new PlayerControlClickListener(this, 0));
        // Forward and rewind share SeekClickListener and differ by the final 0 or 1. Each listener
        // also gets its own button.
        forwardButton.setOnClickListener(new SeekClickListener(this, forwardButton, 0));
        rewindButton.setOnClickListener(new SeekClickListener(this, rewindButton, 1));
        this.fullscreenButton.setOnClickListener(new PlayerControlClickListener(this, 1));

        // The mini-player button is hidden below Android 8.0, the level that added
        // picture-in-picture. Its click listener is still attached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.miniPlayerButton.setVisibility(View.GONE);
        }

        this.miniPlayerButton.setOnClickListener(new PlayerClickListener(this, 5));
        this.consentManager = new k3.b_2(this, this);
        this.consentManager.g(new mx(6, this));
        SharedPreferences subscriptionPrefs = getApplicationContext().getSharedPreferences("MyPref", 0);
        // With no "subscribe" entry, the default false leaves ads on.
        if (subscriptionPrefs.getBoolean("subscribe", false)) {
            this.adsEnabled = false;
        } else
        this.adsEnabled = true;

        this.toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(5, this));
    }

    @Override
    public final void onBackPressed() {
        // With exitAd set, back calls exitAd.show and player.pause instead of finishing the activity
        // here.
        if (exitAd != null) {
            exitAd.show(this);
            // Both null checks matter because back can be pressed before the delayed start has
            // built a player or a banner.
            if (player != null) player.pause();
            if (bannerAd != null) bannerAd.pause();
        } else {
            logSelectContent("finish", "الخروج من النشاط عبر الشريط السفلي", "زر");
            finish();
        }
    }

    /**
     * Required by p_2; the arguments are ignored.
     */
    @Override
    public final void e(h_2 billingResult, List purchases) {
    }

    /**
     * Decides whether to start a download of sourceUri from the state of its matching entry. With
     * an empty list it downloads at once. For a matching entry, running shows app15, and failed,
     * paused or pending restart the download. Successful shows app31 if the file still exists, or
     * downloads again. With three entries and none matching, the last-index check at i = 2 shows
     * app30 and calls startDownload.
     */
    public final void checkDownloadState() {
        // إذا لم توجد تنزيلات سابقة ابدأ التحميل مباشرة
        if (downloadedItems.isEmpty()) {
            Toast.makeText(this, getString(R.string.app30), Toast.LENGTH_SHORT).show();
            startDownload(sourceUri);
            return;
        }
        for (int i = 0; i < downloadedItems.size(); i++) {
            // An entry whose URI matches but whose status is none of the values below falls
            // through to the end-of-list check. The loop then continues, or at the last index a
            // new download starts.
            if (downloadedItems.get(i).nameUri.equals(sourceUri.toString())) {
                int status = DownloadUtils.downloadStatus(downloadedItems.get(i).downloadId, downloadManager);
                if (status == DownloadManager.STATUS_RUNNING) {
                    Toast.makeText(this, getString(R.string.app15), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (status == DownloadManager.STATUS_FAILED) {
                    Toast.makeText(this, getString(R.string.app30), Toast.LENGTH_SHORT).show();
                    startDownload(sourceUri);
                    return;
                }
                if (status == DownloadManager.STATUS_PAUSED) {
                    Toast.makeText(this, getString(R.string.app30), Toast.LENGTH_SHORT).show();
                    startDownload(sourceUri);
                    return;
                }
                if (status == DownloadManager.STATUS_PENDING) {
                    Toast.makeText(this, getString(R.string.app30), Toast.LENGTH_SHORT).show();
                    startDownload(sourceUri);
                    return;
                }
                if (status == DownloadManager.STATUS_RUNNING) {
                    Toast.makeText(this, getString(R.string.app34), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (status == DownloadManager.STATUS_PENDING) {
                    Toast.makeText(this, getString(R.string.app34), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    String filePath = downloadedItems.get(i).uri;
                    boolean fileExists;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // From Android 11 the path is not checked on disk; a successful status
                        // alone counts as present.
                        fileExists = true;
                    } else {
                        // The stored value is a plain path, as startDownload builds it.
                        fileExists = new File(filePath).exists();
                    }
                    if (fileExists) {
                        Toast.makeText(this, getString(R.string.app31), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, getString(R.string.app30), Toast.LENGTH_SHORT).show();
                        startDownload(sourceUri);
                    }
                    return;
                }
            }
            // Reached for non-matching entries too. Only the last index triggers the download, so
            // the toast and download happen at most once.
            if (i == downloadedItems.size() - 1) {
                Toast.makeText(this, getString(R.string.app30), Toast.LENGTH_SHORT).show();
                startDownload(sourceUri);
                return;
            }
        }
    }

    /**
     * Enqueues a download of uri into the public Downloads directory. It records a DownloadItem at
     * the front of downloadRepository.items, persists the whole list as JSON, and publishes it to
     * itemsLiveData. With an empty videoName the file is "a" plus a random number from 0 to
     * 9999999 plus ".mp4", for example "a4821337.mp4".
     */
    public final void startDownload(Uri uri) {
        logSelectContent("downloads", "بدا التنزيل", "زر");
        String videoFile;
        if (this.videoName.equals("")) {
            int randomNum = new Random().nextInt(10000000);
            videoFile = "a" + randomNum + ".mp4";
        } else {
            // Otherwise the title, with spaces turned into underscores, is passed to e_2.p along
            // with ".mp4".
            videoFile = android.support.v4.media.e_2.p(this.videoName.replace(" ", "_"), ".mp4");
        }

        boolean isDownloading = false;
        // The duplicate check compares file names, not URIs, and only against downloadedItems. A
        // name already there returns quietly, after the caller has already shown app30.
        for (int i = 0; i < downloadedItems.size(); i++) {
            if (downloadedItems.get(i).name.equals(videoFile)) {
                isDownloading = true;
                break;
            }
        }

        // إذا كان التنزيل مستمرًا فلا نبدأ تنزيلًا جديدًا
        if (isDownloading) {
            return;
        }

        // إعداد عملية التنزيل
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Wi-Fi or mobile data are both allowed, but never while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        // getFileExtensionFromUrl takes "mp4" from a name such as "a4821337.mp4", and the MIME map
        // turns that extension into the request's type.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(videoFile));
        request.setMimeType(mimeType);
        // The system notification stays visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, videoFile);
        request.setTitle(videoFile);

        long downloadId = dm.enqueue(request);

        // إنشاء عنصر جديد للتنزيل
        DownloadItem newItem = new DownloadItem();
        // Built from the external storage root, so the stored uri is a file path, not the content
        // URI DownloadManager later hands out.
        String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DOWNLOADS;
        newItem.uri = util.PathUtil.join(downloadDir, File.separator, videoFile);
        newItem.name = videoFile;
        // downloadId holds the id returned by dm.enqueue. checkDownloadState and
        // startPlayback pass it back to DownloadUtils.B, and startPlayback also passes it to
        // getUriForDownloadedFile.
        newItem.downloadId = downloadId;
        // Matching in checkDownloadState and startPlayback uses this source URI string, not the
        // file name.
        newItem.nameUri = uri.toString();

        // إضافة العنصر الجديد وحفظ البيانات
        if (downloadRepository.items == null) {
            (downloadRepository.items = new ArrayList<>()).add(newItem);
        } else {
            downloadRepository.items.add(0, newItem);
        }

        // The whole list is re-serialized with Gson on every download. apply writes the "download"
        // entry asynchronously.
        String json = new Gson().toJson(downloadRepository.items);
        DownloadStore.preferences.edit().putString("download", json).apply();

        // تحديث البيانات وإخطار التغييرات
        downloadRepository.itemsLiveData.setValue(downloadRepository.items);
    }

    /**
     * Sets up touch and gesture handling, then calls initPlayer with either a local content URI or
     * the streamed source. Only the "uri" action looks for a finished download; "video.go" always
     * streams. Matching uses the field this.sourceUri, while the parameter of the same name is
     * what gets played when no local file is used.
     */
    public final void startPlayback(Uri sourceUri, String videoName) {
        // إعداد التفاعل مع الواجهة
        this.gestureDetector = new GestureDetector(this, new PlayerGestureListener(this, this, this, 0));
        this.playerView.setOnTouchListener(new PlayerTouchListener(4, this));

        // التحقق من وجود الملفات المحملة
        if (this.action.equals("uri") && this.downloadedItems != null && !this.downloadedItems.isEmpty()) {
            for (int i = 0; i < this.downloadedItems.size(); i++) {

                // التحقق مما إذا كان الملف موجودًا في القائمة
                if (this.downloadedItems.get(i).nameUri.equals(this.sourceUri.toString())) {

                    // استخراج حالة التحميل
                    int downloadStatus = DownloadUtils.downloadStatus(
                            (this.downloadedItems.get(i)).downloadId, this.downloadManager);

                    // التعامل مع حالات التحميل المختلفة
                    if (downloadStatus == DownloadManager.STATUS_RUNNING) {
                        // Running, failed, paused and pending downloads all stream the source
                        // instead of the partial file.
                        this.initPlayer(sourceUri, videoName);
                        return;
                    }
                    if (downloadStatus == DownloadManager.STATUS_FAILED) {
                        this.initPlayer(sourceUri, videoName);
                        return;
                    }
                    if (downloadStatus == DownloadManager.STATUS_PAUSED) {
                        this.initPlayer(sourceUri, videoName);
                        return;
                    }
                    if (downloadStatus == DownloadManager.STATUS_PENDING) {
                        this.initPlayer(sourceUri, videoName);
                        return;
                    }
                    if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {

                        // تحليل مسار التحميل
                        String uriPath = this.downloadedItems.get(i).uri;
                        boolean isReady = false;

                        // التحقق من إصدار Android ووجود الملف
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // From Android 11 a successful status is enough. The content URI then
                            // comes from DownloadManager by id instead of from the stored path.
                            isReady = true; // استخدام DownloadManager.getUriForDownloadedFile في أندرويد 11+
                        } else {
                            isReady = new File(uriPath).exists();
                        }

                        if (isReady) {
                            // تشغيل الملف المحلي
                            Uri contentUri = downloadManager.getUriForDownloadedFile((this.downloadedItems.get(i)).downloadId);
                            this.initPlayer(contentUri, videoName);
                            return;
                        }
                        this.initPlayer(sourceUri, videoName);
                        return;
                    }
                    // Reached only when the matching entry's status is none of those above. At the
                    // last index it streams the source; otherwise the loop goes on.
                    if (i == this.downloadedItems.size() - 1) {
                        this.initPlayer(sourceUri, videoName);
                        return;
                    }
                }
                // إذا لم يتم العثور على الملف بعد المرور على جميع العناصر
                if (i == this.downloadedItems.size() - 1) {
                    this.initPlayer(sourceUri, videoName);
                    return;
                }
            }
        } else {
            // إذا لم تكن هناك قائمة بملفات محملة
            this.initPlayer(sourceUri, videoName);
        }

        // الحصول على حجم الصوت الأقصى
        AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // Reached only through the else branch above, since every path through the loop returns
        // first.
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    // ينشئ المشغل عند أول استدعاء ويستأنف من الموضع المحفوظ، وإلا يكمل التشغيل فقط
    public final void initPlayer(Uri uri, String title) {
        // The title is set on every call, including calls that only resume an existing player.
        toolbar.setTitle(title);
        if (player == null) {
            // String.valueOf of an int always has at least one digit, so this branch runs on every
            // first build. With no saved entry, getInt and getLong give 0, which resumes item 0 at
            // 0 ms. The keys use the field sourceUri, so a local copy and its stream share one
            // resume point.
            if (!String.valueOf(prefs.getInt(sourceUri.toString(), 0)).equals("")) {
                resumeIndex = prefs.getInt(sourceUri.toString(), 0);
                resumePosition = prefs.getLong(sourceUri.toString() + "1", 0L);
            }
            // Player, listeners, layout listener and media are set up only here, on the first
            // call.
            player = new ExoPlayer.Builder(this).build();
            playerInitialized = true;
            PlayerListener playerListener = new PlayerListener(1, this);
            player.listeners.add(playerListener);
            PlayerEventAdapter eventAdapter = new PlayerEventAdapter(0, this);
            DefaultAnalyticsCollector analyticsCollector = (DefaultAnalyticsCollector) player.analyticsCollector;
            // The event adapter is added straight to the analytics collector's listener set, so
            // the player must be built as a DefaultAnalyticsCollector user for this cast.
            analyticsCollector.eventListeners.add(eventAdapter);
            playerView.addOnLayoutChangeListener(new controls.LayoutChangeListener(2, this));
            playerView.setPlayer(player);
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            mediaItemBuilder.uri = uri;
            MediaItem mediaItem = mediaItemBuilder.build();
            int index = resumeIndex;
            // A resumeIndex of -1 means no resume point. The saved index and position are then not
            // passed to player.seekTo, and !hasResumePoint is passed to player.setMediaItems.
            boolean hasResumePoint = index != -1;
            if (hasResumePoint) {
                // Example: saved index 0 and position 65000 seek to 1:05. The setMediaItems call
                // below then gets false, so that seek is kept rather than reset.
                player.seekTo(index, resumePosition, false);
            }
            // If setting the media throws, the error panel replaces both the loading and content
            // panels. player.prepare and player.play still run afterwards.
            try {
                player.setMediaItems(m0_2.C(mediaItem), !hasResumePoint);
            } catch (Exception e) {
                errorPanel.setVisibility(View.VISIBLE);
                loadingPanel.setVisibility(View.GONE);
                contentPanel.setVisibility(View.GONE);
            }
            player.prepare();
            player.play();
        } else {
            // A later call only resumes. A different uri passed here is not loaded, and no saved
            // position is applied.
            player.play();
        }
    }

    /**
     * Pauses the banner and shows a five-second countdown. The text is app36, a space, 5, a space,
     * then app37. The first PlayTimerTask is scheduled one second later on handler.
     */
    public final void showCountdown() {
        if (bannerAd != null) bannerAd.pause();

        this.countdownSeconds = 5;
        this.countdownAdLayout.setVisibility(View.VISIBLE);
        this.countdownText.setText(
                this.getString(R.string.app36)
                        + " "
                        + String.valueOf(this.countdownSeconds)
                        + " "
                        + this.getString(R.string.app37));

        this.handler.postDelayed(new PlayTimerTask(this, 0), 1000L);
    }

    // تقوم هذه الدالة بإخفاء أيقونة الاختيار (التحقق) بناءً على معرّف الجودة المحدد.
    public final void hideSpeedCheck() {
        // INVISIBLE keeps the check's space in its row, so the row layout does not shift. This
        // method neither shows another check nor changes selectedSpeedId.
        ImageView targetView;

        // تحديد العنصر المطلوب بناءً على معرف الجودة المختار
        switch (selectedSpeedId) {
            case R.id.set1_img1:
                targetView = speedCheck1;
                break;
            case R.id.set1_img2:
                targetView = speedCheck2;
                break;
            case R.id.set1_img3:
                targetView = speedCheck3;
                break;
            case R.id.set1_img4:
                targetView = speedCheck4;
                break;
            case R.id.set1_img5:
                targetView = speedCheck5;
                break;
            case R.id.set1_img6:
                targetView = speedCheck6;
                break;
            case R.id.set1_img7:
                targetView = speedCheck7;
                break;
            default:
                // لا تتطلب أي إجراءات إذا لم يتم العثور على العنصر المحدد
                return;
        }

        // إخفاء العنصر بشكل غير مرئي بدلاً من تعيينه كمختفي
        targetView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onDestroy() {
        if (bannerAd != null) bannerAd.destroy();
        // A screen left before its delayed start has no player view or player yet.
        View surfaceView = playerView != null ? playerView.surfaceView : null;
        // When that view is a GLSurfaceView, its render thread is paused before player.release runs.
        if (surfaceView instanceof GLSurfaceView) {
            ((GLSurfaceView) surfaceView).onPause();
        }
        // Releasing here frees the decoder and surface; the player is not rebuilt by this activity
        // after that.
        if (player != null) player.release();
        playbackEnabled = false;
        interstitialAd = null;
        super.onDestroy();
        // consentManager.b runs after super.onDestroy, and only when initViews has created it.
        if (consentManager != null) consentManager.b();
    }

    @Override
    public final void onPause() {
        // The banner is paused on every pause. Saving position here is limited to SDK 23 and
        // below, matching the onResume start there; above 23 onStop does it.
        if (bannerAd != null) bannerAd.pause();
        super.onPause();
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            playbackEnabled = false;
            savePlaybackPosition();
        }
    }

    /**
     * Stores the current item index and a position clamped at 0 under the source URI keys, then
     * pauses without releasing. For example, 83 s into item 0 writes 0 and 83000. Each value is
     * its own commit, so the two writes are synchronous and separate. A null player writes
     * nothing.
     */
    public final void savePlaybackPosition() {
        if (player != null) {
            resumeIndex = player.getCurrentMediaItemIndex();
            resumePosition = Math.max(0L, player.getCurrentPosition());
            prefs.edit().putInt(sourceUri.toString(), resumeIndex).commit();
            prefs.edit().putLong(sourceUri.toString() + "1", resumePosition).commit();
            player.pause();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Above SDK 23 playback starts in onStart and stops in onStop. onResume then starts only
        // when no player exists yet.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playbackEnabled = true;
            if (!action.equals("uri") && !action.equals("video.go")) {
                startPlayback(sourceUri, videoName);
            } else {
                playbackEnabled = true;
                Handler delayHandler = new Handler();
                DelayedStart delayedStart = new DelayedStart(this, delayHandler, 19);
                delayHandler.postDelayed(delayedStart, 100L);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Saving comes before clearing playbackEnabled, and the player is paused, not released, so
        // onStart can resume it.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            savePlaybackPosition();
            playbackEnabled = false;
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(
            boolean isInPictureInPicture, Configuration config) {
        // In picture-in-picture both control groups are hidden and the window gets one set of
        // system UI flags. Leaving it shows normalControls only; pipControls stays hidden in both
        // states.
        if (isInPictureInPicture) {
            normalControls.setVisibility(View.GONE);
            pipControls.setVisibility(View.GONE);

            getWindow().getDecorView().setSystemUiVisibility(4871);

            if (bannerAd != null) bannerAd.pause();
            inPictureInPicture = true;
        } else {
            pipControls.setVisibility(View.GONE);
            normalControls.setVisibility(View.VISIBLE);
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(-2147481856);
            if (bannerAd != null) bannerAd.resume();
            inPictureInPicture = false;
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final void onSeek(boolean forward) {
        // Seeks and gestures are ignored until a player exists, and while in picture-in-picture.
        if (player == null || inPictureInPicture) return;
        // Each step moves 2000 ms. Forward from currentPos 10000 moves to 12000 and seekDelta goes
        // from 0 to 2, shown as "+2". Within 2000 ms of the player.getDuration() value it jumps there and
        // seekDelta is unchanged.
        long currentPos = player.getCurrentPosition();
        if (forward) {
            if (currentPos + 2000L < player.getDuration()) {
                player.seekTo(5, player.getCurrentPosition() + 2000L);
                seekDelta += 2;
                seekText.setText("+" + String.valueOf(seekDelta));
            } else {
                player.seekTo(5, player.getDuration());
            }
        } else if (currentPos - 2000L > 0L) {
            player.seekTo(5, player.getCurrentPosition() - 2000L);
            seekDelta -= 2;
            seekText.setText(String.valueOf(seekDelta));
        } else {
            player.seekTo(5, 0L);
        }
        PlayerControlView controller = playerView.controller;
        // The separate seek overlay appears only while the controller is hidden, since the
        // controller has its own time bar.
        if (controller == null || !controller.isVisible()) {
            seekLayout.setVisibility(View.VISIBLE);
            long currentPosition = player.getCurrentPosition();
            long duration = player.getDuration();
            // duration > 0 guards against dividing by zero and against the negative value
            // ExoPlayer reports while duration is unknown. Example: 12000 * 1000 / 60000 gives
            // progress 200.
            if (duration > 0) {
                long progress = currentPosition * 1000 / duration;
                seekProgress.setProgress((int) progress);
            }
        }
    }

    @Override
    public final void togglePlaybackControls() {
        if (firstRun) {
            firstRun = false;
        }
        // A null controller counts as hidden, so the call goes to showController.
        // shouldShowControllerIndefinitely decides whether it stays up.
        PlayerControlView controllerState = this.playerView.controller;
        boolean isControllerVisible = (controllerState != null) && controllerState.isVisible();
        if (isControllerVisible) {
            controllerState.hide();
        } else {
            playerView.showController(playerView.shouldShowControllerIndefinitely());
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Uses the same icon mapping as onResume: landscape shows the fullscreen drawable and
        // portrait the exit drawable. Unlike onResume, there is no try block around the button
        // here.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen_fill0_wght400_grad0_opsz48);
            isFullscreen = true;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isFullscreen = false;
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit_fill0_wght400_grad0_opsz48);
        }
    }

}
