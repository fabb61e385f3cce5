/*
 * Runs a media player screen for one ComponentActivity: it works out the item to play from the
 * launching Intent, builds an ExoPlayer for it, and wires the toolbar, three bottom-sheet dialogs
 * (settings, speed, sleep timer), downloads and ads around that player. The constructor picks the
 * playlist item before setupToolbar and initPlayer, since both read it through title() and
 * sourceUri(). Resume data lives in the "f" preferences under positionKey() for the item index and
 * positionKey()+"1" for milliseconds; savePosition writes both and initPlayer reads them. Download
 * state is DatabaseHelper rows, mirrored in downloadRecords and checked against DownloadManager
 * before the download button changes.
 */
package app.ui;

import android.app.AppOpsManager;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.util.Rational;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.AudioFocusManager;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.br;
import com.google.android.gms.internal.ads.o8_2;
import com.google.android.gms.internal.measurement.DownloadUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.video.go.MainActivity;
import com.video.go.PlayerActivity;
import com.video.go.R;

import billing.BillingConnection;
import callbacks.ControllerCallback;
import collect.ImmutableItems;
import compat.AppOpsCompat;
import app.download.DownloadItem;
import lambdas.AudioAttributesEvent;
import app.videos.VideoItem;
import app.mediaservice.MessagingPrefs;
import app.mediaservice.MediaItem;
import androidx.core.content.ContextCompat;
import playback.PurchaseCallback;
import playback.ValueSupplier;
import purchases.PurchaseListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import database.DatabaseHelper;
import tracks.LanguageUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Keeps player, dialog and ad state in public fields, so the listener classes built with this can
 * read and change it directly; ExoPlayer calls such as verifyApplicationThread tie player use to
 * the thread that built it.
 */
public final class PlayerController {
    /**
     * Static, so the list outlives this controller and is shared by every instance; the
     * notification action replaces it with MediaItem.items, and position indexes into it.
     */
    public static ArrayList playlist = new ArrayList<>();
    public LoudnessEnhancer loudnessEnhancer;
    public PictureInPictureParams.Builder pipParamsBuilder;
    /**
     * URI handed to the player: the local downloaded file when isDownloadComplete finds one,
     * otherwise sourceUri(); playNext resets it to null so initPlayer works it out again.
     */
    public Uri playUri;
    public int mode;
    public AdView bannerView;
    public InterstitialAd rewardedAd;
    public boolean waitingForAd;
    public int adAttempts;
    public InterstitialAd secondInterstitialAd;
    public ExoPlayer player;
    public com.google.android.exoplayer2.MediaItem.SubtitleConfiguration subtitleConfig;
    /**
     * Resume index and position, filled by savePosition on the way out and by initPlayer from
     * preferences on the way in.
     */
    public int savedIndex;
    public String filePath;
    public long savedPosition;
    public InterstitialAd interstitialAd;
    public boolean wasPlaying;
    public final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * In-memory copy of every download row, loaded in the constructor; in this class only
     * removeDownload reloads it. An empty list makes onDownloadClicked and initPlayer skip the
     * database lookup.
     */
    public ArrayList downloadRecords = new ArrayList<>();
    /**
     * A 2.39:1 ratio, with its inverse on the next line.
     */
    public final Rational wideAspect = new Rational(239, 100);
    public final Rational tallAspect = new Rational(100, 239);
    public boolean pipSupported = false;
    public boolean toggled = false;
    /**
     * Sleep timer digits as typed, read right-aligned as HHMM with at most four characters;
     * restored from kayTextSleep in the constructor.
     */
    public String sleepDigits = "";
    /**
     * Each no-argument Handler binds to the Looper of the thread running the constructor, so the
     * controller must be built on a thread that has one, such as the main thread.
     */
    public final Handler handler = new Handler();
    public boolean sleepEnabled = false;
    public boolean subscribed = false;
    public int clickCount = 0;
    public final Handler delayHandler = new Handler();
    public final Handler timerHandler = new Handler();
    public final Handler adHandler = new Handler();
    public boolean firstStart = true;
    /**
     * Built in a field initializer, so it captures this before the constructor body has run.
     */
    public final PlayerTimerRunnable sleepTimerTask = new PlayerTimerRunnable(this, 1);
    public final Intent intent;
    public final StyledPlayerView playerView;
    public final ImageView nextButton;
    public final ImageView previousButton;
    public final androidx.activity.ComponentActivity activity;
    public final DownloadManager downloadManager;
    public final SharedPreferences prefs;
    public final LottieAnimationView progressAnimation;
    public final MaterialToolbar toolbar;
    public final ImageView downloadButton;
    public final LinearLayout adOnLayout;
    public final TextView adText;
    public final FrameLayout adContainer;
    public final DatabaseHelper database;
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher;
    /**
     * Index into playlist of the item now playing; set only for the video, audios and notification
     * actions, and moved forward by playNext.
     */
    public int position;
    public Uri itemUri;
    public String itemName;
    public BottomSheetDialog settingsDialog;
    public LinearLayout removeAdsItem;
    public MaterialSwitch backgroundSwitch;
    public MaterialSwitch repeatSwitch;
    public MaterialSwitch sleepSwitch;
    public TextView sleepMinutesText;
    /**
     * Preference key backing the play-in-background switch, or null when the launching action and
     * source give no such option.
     */
    public String backgroundKey;
    public androidx.activity.result.ActivityResultLauncher subtitleLauncher;
    public BottomSheetDialog speedDialog;
    public ImageView speedCheck1;
    public ImageView speedCheck2;
    public ImageView speedCheck3;
    public ImageView speedCheck4;
    public ImageView speedCheck5;
    public ImageView speedCheck6;
    public ImageView speedCheck7;
    /**
     * Resource id of the check view now shown in the speed dialog; hideSpeedCheck uses it to find
     * the one to hide.
     */
    public int selectedSpeedId;
    public BottomSheetDialog sleepDialog;
    public int adCountdownSeconds;
    public int sleepSecondsLeft;
    public int adDelayTicks;
    public boolean adTimersActive = true;
    public boolean backgroundPlayAllowed;
    public InterstitialAd appOpenAd;

    /**
     * Wiring happens strictly in sequence: views are looked up inside playerView, the permission
     * launcher is registered, the playlist item is chosen, and only then do setupToolbar and
     * initPlayer run, followed by the three dialogs and the billing connection.
     */
    public PlayerController(androidx.activity.ComponentActivity activity, Intent intent, StyledPlayerView playerView,
            ImageView nextButton, ImageView previousButton) {
        new ControllerCallback(14, this);
        this.intent = intent;
        this.playerView = playerView;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.activity = activity;
        downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // One private preferences file holds resume positions, the repeat flag, the background
        // flags and the sleep digits for this screen.
        prefs = activity.getSharedPreferences("f", Context.MODE_PRIVATE);
        progressAnimation = playerView.findViewById(R.id.progressbar);
        toolbar = playerView.findViewById(R.id.topAppBar);
        downloadButton = playerView.findViewById(R.id.download);
        adOnLayout = playerView.findViewById(R.id.layout_ad_on);
        adText = playerView.findViewById(R.id.text_ad);
        adContainer = playerView.findViewById(R.id.layout_ad);
        downloadButton.setOnClickListener(new MultiClickListener(this, 1, activity));
        database = new DatabaseHelper(activity, 2);
        downloadRecords = database.getAll();
        ActivityResultContracts.RequestMultiplePermissions permissionContract = new ActivityResultContracts.RequestMultiplePermissions();
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why both result launchers are registered in the constructor rather than when first
        // needed.
        permissionLauncher = activity.registerForActivityResult(new androidx.fragment.app.f_2(this, 4, activity), permissionContract);
        // For these three actions the getList extra is an index into playlist; its -1 default is
        // not a valid index, so the launching code must always supply it.
        if (action().equals("video") || action().equals("audios") || action().equals("notification")) {
            if (!action().equals("video") && !action().equals("audios")) {
                // A notification launch plays from the MediaItem.items list; video and audios keep
                // whatever list was already placed in playlist.
                playlist = MediaItem.items;
            }
            int index = position = intent.getIntExtra("getList", -1);
            itemUri = ((VideoItem) playlist.get(index)).uri;
            if (action().equals("notification")) {
                // Stores the notification's playback position under the URI plus "1", the same key
                // shape savePosition uses, so initPlayer resumes there when positionKey() is the
                // plain URI string.
                prefs.edit().putLong(itemUri.toString() + "1", intent.getLongExtra("getCurrentPosition", 0L)).apply();
            }
            itemName = ((VideoItem) playlist.get(position)).name;
        }
        // setupToolbar reads itemName through title() and initPlayer reads itemUri through
        // sourceUri(), so both calls must follow the assignments above.
        setupToolbar();
        initPlayer();

        (settingsDialog = new BottomSheetDialog(activity)).setCancelable(true);
        BottomSheetDialog settings = settingsDialog;
        View settingsView = activity.getLayoutInflater().inflate(R.layout.set_dialog, null);
        LinearLayout optionsItem = settingsView.findViewById(R.id.set1);
        LinearLayout sleepTimerItem = settingsView.findViewById(R.id.sleep_timer);
        LinearLayout playBackgroundItem = settingsView.findViewById(R.id.play_background);
        LinearLayout playRepeatItem = settingsView.findViewById(R.id.play_repeat);
        removeAdsItem = settingsView.findViewById(R.id.on_ads);
        backgroundSwitch = settingsView.findViewById(R.id.switch_play_background);
        repeatSwitch = settingsView.findViewById(R.id.switch_play_repeat);
        sleepSwitch = settingsView.findViewById(R.id.switch_sleep_timer);
        sleepMinutesText = settingsView.findViewById(R.id.text_minus_sleep);
        LinearLayout subtitleItem = settingsView.findViewById(R.id.subtitle);
        LinearLayout additionalSettingsItem = settingsView.findViewById(R.id.additional_settings);
        // Subscribers, flagged by subscribe in MyPref, never see the remove-ads row.
        if (activity.getSharedPreferences("MyPref", 0).getBoolean("subscribe", false)) {
            removeAdsItem.setVisibility(View.GONE);
        } else {
            removeAdsItem.setVisibility(View.VISIBLE);
        }
        removeAdsItem.setOnClickListener(new MenuClickListener(this, 0));
        optionsItem.setOnClickListener(new MenuClickListener(this, 2));
        sleepTimerItem.setOnClickListener(new MenuClickListener(this, 3));
        sleepSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        backgroundKey = null;
        repeatSwitch.setChecked(prefs.getBoolean("kayRepeat", false));
        boolean isVideo = action().equals("video");
        if (isVideo || action().equals("notification")) {
            playBackgroundItem.setVisibility(View.VISIBLE);
            backgroundKey = "getSwitchPlayBackground";
            if (action().equals("notification")) {
                backgroundSwitch.setChecked(true);
            } else {
                backgroundSwitch.setChecked(prefs.getBoolean(backgroundKey, false));
            }
        } else if (action().equals("audios")) {
            playBackgroundItem.setVisibility(View.VISIBLE);
            backgroundKey = "getSwitchPlayBackgroundAudios";
            backgroundSwitch.setChecked(prefs.getBoolean(backgroundKey, false));
        } else if (sourceUri().toString().startsWith("content://")) {
            playBackgroundItem.setVisibility(View.VISIBLE);
            backgroundKey = "getSwitchPlayBackground";
            backgroundSwitch.setChecked(prefs.getBoolean(backgroundKey, false));
        }
        playRepeatItem.setOnClickListener(new MenuClickListener(this, 4));
        repeatSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        playBackgroundItem.setOnClickListener(new MenuClickListener(this, 5));
        backgroundSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
        subtitleItem.setVisibility(View.VISIBLE);
        ActivityResultContracts.StartActivityForResult pickerContract = new ActivityResultContracts.StartActivityForResult();
        // Subtitle picker results go to ResultHandler, the same class that serves as the toolbar
        // menu listener and the ad dialog reward listener.
        subtitleLauncher = activity.registerForActivityResult(new ResultHandler(this), pickerContract);
        subtitleItem.setOnClickListener(new MenuClickListener(this, 6));
        additionalSettingsItem.setOnClickListener(new MenuClickListener(this, 1));
        settings.setContentView(settingsView);

        speedDialog = new BottomSheetDialog(activity);
        View speedView = activity.getLayoutInflater().inflate(R.layout.set1_dialog, null);
        LinearLayout option1 = speedView.findViewById(R.id.set1_1);
        LinearLayout option2 = speedView.findViewById(R.id.set1_2);
        LinearLayout option3 = speedView.findViewById(R.id.set1_3);
        LinearLayout option4 = speedView.findViewById(R.id.set1_4);
        LinearLayout option5 = speedView.findViewById(R.id.set1_5);
        LinearLayout option6 = speedView.findViewById(R.id.set1_6);
        LinearLayout option7 = speedView.findViewById(R.id.set1_7);
        speedCheck1 = speedView.findViewById(R.id.set1_img1);
        speedCheck2 = speedView.findViewById(R.id.set1_img2);
        speedCheck3 = speedView.findViewById(R.id.set1_img3);
        speedCheck4 = speedView.findViewById(R.id.set1_img4);
        speedCheck5 = speedView.findViewById(R.id.set1_img5);
        speedCheck6 = speedView.findViewById(R.id.set1_img6);
        speedCheck7 = speedView.findViewById(R.id.set1_img7);
        // The fourth option starts selected. hideSpeedCheck expects selectedSpeedId to
        // name one of the seven check views.
        selectedSpeedId = R.id.set1_img4;
        // All seven options share one listener class; variant 2 receives the row that was tapped.
        bindSpeedOption(option1);
        bindSpeedOption(option2);
        bindSpeedOption(option3);
        bindSpeedOption(option4);
        bindSpeedOption(option5);
        bindSpeedOption(option6);
        bindSpeedOption(option7);
        speedDialog.setCancelable(true);
        speedDialog.setContentView(speedView);

        (sleepDialog = new BottomSheetDialog(activity)).setCancelable(true);
        BottomSheetDialog sleep = sleepDialog;
        View sleepView = activity.getLayoutInflater().inflate(R.layout.dialog_sleep_timer, null);
        Button cancelButton = sleepView.findViewById(R.id.button_sleep_cancel);
        Button okButton = sleepView.findViewById(R.id.button_sleep_ok);
        TextView minuteOnes = sleepView.findViewById(R.id.text_sleep1);
        TextView hourOnes = sleepView.findViewById(R.id.text_sleep2);
        TextView minuteTens = sleepView.findViewById(R.id.text_sleep11);
        TextView hourTens = sleepView.findViewById(R.id.text_sleep22);
        TextView minuteLabel = sleepView.findViewById(R.id.text_sleep_m);
        TextView hourLabel = sleepView.findViewById(R.id.text_sleep_h);
        AppCompatCheckBox sleepCheck = sleepView.findViewById(R.id.check_sleep);
        // Restores the last typed sleep duration so the keypad starts from it.
        sleepDigits = prefs.getString("kayTextSleep", "");
        // A notification launch carries the sleep state over: isSleep turns the switch on, and the
        // sleep notification flag is cleared either way.
        if (action().equals("notification")) {
            if (intent.getBooleanExtra("isSleep", false)) {
                sleepEnabled = true;
                sleepSwitch.setChecked(true);
            }
            MessagingPrefs.getInstance(activity).setSleepNotification(0, false);
        }
        // The show listener receives the check box and the same six digit and label views that
        // every keypad listener gets.
        sleepDialog.setOnShowListener(new SleepDialogShowListener(this, sleepCheck, minuteOnes, hourOnes, minuteTens,
                hourTens, minuteLabel, hourLabel));
        okButton.setOnClickListener(new MultiClickListener(this, 3, sleepCheck));
        cancelButton.setOnClickListener(new MenuClickListener(this, 7));
        // The last argument picks the listener's action and is not the digit on the button: button
        // 6 passes 0 while button 0 passes 5, so check NumberPadClickListener before renumbering.
        sleepView.findViewById(R.id.button_sleep_0)
                .setOnClickListener(new NumberPadClickListener(this, minuteOnes, hourOnes, minuteTens, hourTens,
                        minuteLabel, hourLabel, 5));
        sleepView.findViewById(R.id.button_sleep_00)
                .setOnClickListener(new NumberPadClickListener(this, minuteOnes, hourOnes, minuteTens, hourTens,
                        minuteLabel, hourLabel, 6));
        sleepView.findViewById(R.id.button_sleep_1)
                .setOnClickListener(new NumberPadClickListener(this, minuteOnes, hourOnes, minuteTens, hourTens,
                        minuteLabel, hourLabel, 7));
        sleepView.findViewById(R.id.button_sleep_2)
                .setOnClickListener(new NumberPadClickListener(this, minuteOnes, hourOnes, minuteTens, hourTens,
                        minuteLabel, hourLabel, 8));
        sleepView.findViewById(R.id.button_sleep_3)
                .setOnClickListener(new NumberPadClickListener(this, minuteOnes, hourOnes, minuteTens, hourTens,
                        minuteLabel, hourLabel, 9));
        sleepView.findViewById(R.id.button_sleep_4)
                .setOnClickListener(new NumberPadClickListener(this, minuteOnes, hourOnes, minuteTens, hourTens,
                        minuteLabel, hourLabel, 10));
        sleepView.findViewById(R.id.button_sleep_5)
                .setOnClickListener(new NumberPadClickListener(this, minuteOnes, hourOnes, minuteTens, hourTens,
                        minuteLabel, hourLabel, 11));
        sleepView.findViewById(R.id.button_sleep_6)
                .setOnClickListener(new NumberPadClickListener(this, minuteOnes, hourOnes, minuteTens, hourTens,
                        minuteLabel, hourLabel, 0));
        sleepView.findViewById(R.id.button_sleep_7)
                .setOnClickListener(new NumberPadClickListener(this, minuteOnes, hourOnes, minuteTens, hourTens,
                        minuteLabel, hourLabel, 1));
        sleepView.findViewById(R.id.button_sleep_8)
                .setOnClickListener(new NumberPadClickListener(this, minuteOnes, hourOnes, minuteTens, hourTens,
                        minuteLabel, hourLabel, 2));
        sleepView.findViewById(R.id.button_sleep_9)
                .setOnClickListener(new NumberPadClickListener(this, minuteOnes, hourOnes, minuteTens, hourTens,
                        minuteLabel, hourLabel, 3));
        sleepView.findViewById(R.id.button_sleep_removal)
                .setOnClickListener(new NumberPadClickListener(this, minuteOnes, hourOnes, minuteTens, hourTens,
                        minuteLabel, hourLabel, 4));
        sleep.setContentView(sleepView);
        // The connection starts only after every dialog exists; PurchaseListener receives this
        // controller and the connection it was started on.
        PurchaseCallback purchaseCallback = new PurchaseCallback(20);
        BillingConnection billing = new BillingConnection(activity, purchaseCallback);
        billing.startConnection(new PurchaseListener(this, billing, 6));
    }

    /**
     * Hands the prefix Download_ and the current time, formatted to the second as yyyyMMdd_HHmmss,
     * to y; SimpleDateFormat built this way uses the default locale and time zone.
     */
    public static String defaultFileName() {
        return android.support.v4.media.e_2.y("Download_", new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
    }

    /**
     * Null and empty names both fall back to defaultFileName(); otherwise only spaces change, so
     * "My Clip 2" becomes "My_Clip_2" and every other character passes through.
     */
    public static String fileNameFor(String name) {
        if (name == null) {
            return defaultFileName();
        }
        if (name.equals("")) {
            return defaultFileName();
        }
        return name.replace(" ", "_");
    }

    /** Converts up to four typed digits (HHMM, right-aligned) into seconds. */
    public static int digitsToSeconds(String digits) {
        // parts holds the digits from the right: [0] minute ones, [1] minute tens, [2] hour ones,
        // [3] hour tens, each "0" when the input is too short. For "130" they are 0, 3, 1, 0,
        // giving hours "01" = 3600 s plus minutes "30" = 1800 s, total 5400.
        String[] parts = new String[4];
        if (digits.length() == 4) {
            // With exactly four digits this takes the first one; longer input leaves parts[3] at
            // "0" and uses only the last three digits, so "12345" reads as hours "03" and minutes
            // "45".
            parts[3] = digits.substring(0, digits.length() - 3);
        } else {
            parts[3] = "0";
        }
        if (digits.length() >= 3) {
            parts[2] = digits.substring(digits.length() - 3, digits.length() - 2);
        } else {
            parts[2] = "0";
        }
        if (digits.length() >= 2) {
            parts[1] = digits.substring(digits.length() - 2, digits.length() - 1);
        } else {
            parts[1] = "0";
        }
        if (digits.length() >= 1) {
            parts[0] = digits.substring(digits.length() - 1);
        } else {
            parts[0] = "0";
        }
        // Minutes are not capped at 59: "99" gives 99 × 60 = 5940 s. A non-digit character makes
        // parseDouble throw NumberFormatException, and an empty string gives 0.
        return (int) (Double.parseDouble(parts[3] + parts[2]) * 60.0 * 60.0)
                + (int) (Double.parseDouble(parts[1] + parts[0]) * 60.0);
    }

    /**
     * The GL surface is paused before release so its rendering thread stops first. player still
     * points at the released instance afterwards; callers such as playNext set it to null so
     * initPlayer will build a new one.
     */
    public final void releasePlayer() {
        if (player != null) {
            View surface = playerView.surfaceView;
            if (surface instanceof GLSurfaceView) {
                ((GLSurfaceView) surface).onPause();
            }
            player.release();
        }
    }

    /**
     * Replaces the whole picture-in-picture action list with one action whose PendingIntent
     * broadcasts media_control carrying controlType; requestCode keeps PendingIntents for
     * different controls distinct. pipParamsBuilder must already exist, which initPlayer arranges
     * on API 26 and later. Returns false when the platform rejects the parameters with
     * IllegalStateException.
     */
    public final boolean updatePipAction(int iconRes, int titleRes, int controlType, int requestCode) {
        androidx.activity.ComponentActivity activity = this.activity;
        try {
            ArrayList actions = new ArrayList<>();
            PendingIntent broadcast = PendingIntent.getBroadcast(activity, requestCode,
                    new Intent("media_control").putExtra("control_type", controlType), PendingIntent.FLAG_IMMUTABLE);
            Icon icon = Icon.createWithResource(activity, iconRes);
            String title = activity.getString(titleRes);
            ApiCompat.noOpH();
            actions.add(ApiCompat.createRemoteAction(icon, title, title, broadcast));
            ApiCompat.setPipActions(pipParamsBuilder, actions);
            activity.setPictureInPictureParams(pipParamsBuilder.build());
            return true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Stores the item index and the position, clamped so a negative reading becomes 0, under the
     * current positionKey(), then pauses. It must run before itemUri changes, because the key is
     * derived from the current source; playNext keeps that order.
     */
    public final void savePosition() {
        ExoPlayer current = this.player;
        if (current != null) {
            savedIndex = current.getCurrentMediaItemIndex();
            savedPosition = Math.max(0L, this.player.getCurrentPosition());
            SharedPreferences prefs = this.prefs;
            prefs.edit().putInt(positionKey(), savedIndex).apply();
            prefs.edit().putLong(positionKey() + "1", savedPosition).apply();
            pause();
        }
    }

    /**
     * Uses the second ad unit when launched with video.go, or from downloads with isVideoGo set to
     * 1, and the first otherwise; the result goes to AdLoadCallback variant 1.
     */
    public final void loadInterstitial() {
        AdRequest.Builder configurer = new AdRequest.Builder(19, 0);
        AdRequest request = new AdRequest(configurer);
        boolean fromGo = action().equals("video.go")
                || (action().equals("downloads") && intent.getIntExtra("isVideoGo", 0) == 1);
        String adUnitId = !fromGo ? "ca-app-pub-0000000000000000/0000000001" : "ca-app-pub-0000000000000000/0000000002";
        AdLoadCallback listener = new AdLoadCallback(1, this);
        InterstitialAd.load(activity, adUnitId, request, listener);
    }

    /**
     * Hides only the check named by selectedSpeedId; an id outside the seven leaves every check as
     * it was.
     */
    public final void hideSpeedCheck() {
        ImageView check;
        switch (selectedSpeedId) {
            case R.id.set1_img1:
                check = speedCheck1;
                break;
            case R.id.set1_img2:
                check = speedCheck2;
                break;
            case R.id.set1_img3:
                check = speedCheck3;
                break;
            case R.id.set1_img4:
                check = speedCheck4;
                break;
            case R.id.set1_img5:
                check = speedCheck5;
                break;
            case R.id.set1_img6:
                check = speedCheck6;
                break;
            case R.id.set1_img7:
                speedCheck7.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
        check.setVisibility(View.INVISIBLE);
    }

    /**
     * Checks the picture-in-picture app-op for this app's uid and package, through AppOpsCompat on
     * API 29 and later and through checkOpNoThrow on API 26 to 28.
     */
    public final boolean isPipAllowed() {
        Context context = this.activity;
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.Q) {
            // Any mode other than MODE_ALLOWED counts as not allowed. Below API 26
            // the method reports picture-in-picture as unavailable.
            return AppOpsCompat.checkPictureInPicture(appOps, android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        }
        if (sdk >= Build.VERSION_CODES.O) {
            return appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(),
                    context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        }
        return false;
    }

    /**
     * Returns the launching Intent's action as is, which is null when the intent carries none.
     */
    public final String action() {
        return intent.getAction();
    }

    public final String positionKey() {
        Intent intent = this.intent;
        if (intent.getType() != null && sourceUri().toString().startsWith("content://")
                && (intent.getType().endsWith("video/mp4") || intent.getType().endsWith("audio/mp4"))) {
            Uri uri = sourceUri();
            // The path is cached in filePath and not looked up again while it is non-null; when
            // the cursor is null or empty it stays null and this method returns null.
            if (filePath == null) {
                Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        try {
                            // A provider without a _data column makes getColumnIndexOrThrow throw,
                            // and the URI string is used instead.
                            filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        } catch (Exception e) {
                            filePath = sourceUri().toString();
                        }
                    }
                    cursor.close();
                }
            }
            return filePath;
        }
        return sourceUri().toString();
    }

    /**
     * Prefers the provider's DISPLAY_NAME for content URIs, then the last path segment, then
     * strips the extension; any exception is logged and whatever name held so far is returned,
     * possibly null.
     */
    public final String displayName(Uri uri) {
        String name = null;
        try {
            if ("content".equals(uri.getScheme())) {
                Cursor cursor = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                            if (columnIndex > -1) {
                                name = cursor.getString(columnIndex);
                            }
                        }
                    } catch (Throwable e) {
                        // Closes the cursor before rethrowing so a failed read does not leave it
                        // open, keeping any close failure as a suppressed exception.
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }
                        throw e;
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (name == null) {
                name = uri.getPath();
                // 47 is the character code of '/', so "/storage/Movies/clip.mp4" yields
                // "clip.mp4".
                int lastSlash = name.lastIndexOf(47);
                if (lastSlash != -1) {
                    name = name.substring(lastSlash + 1);
                }
            }
            // Cuts at the last dot only when a dot appears after the first character:
            // "clip.final.mp4" becomes "clip.final", while ".nomedia" is kept whole.
            if (name.indexOf(".") > 0) {
                name = name.substring(0, name.lastIndexOf("."));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Mirrors sourceUri(): a playlist item's stored name first, then a non-empty name extra, then
     * a name derived from the source URI.
     */
    public final String title() {
        Intent intent = this.intent;
        if (intent.getIntExtra("getList", -1) != -1) {
            return itemName;
        }
        if (intent.getStringExtra("name") != null && !intent.getStringExtra("name").equals("")) {
            return intent.getStringExtra("name");
        }
        return displayName(sourceUri());
    }

    /**
     * Sources are tried in a fixed order: playlist item, intent data, the uri extra, then shared
     * text; null when none is present. For a playlist item every call also hides the download
     * button.
     */
    public final Uri sourceUri() {
        Intent intent = this.intent;
        if (intent.getIntExtra("getList", -1) != -1) {
            downloadButton.setVisibility(View.GONE);
            return itemUri;
        }
        if (intent.getData() != null) {
            return intent.getData();
        }
        if (intent.getStringExtra("uri") != null) {
            return Uri.parse(intent.getStringExtra("uri"));
        }
        if (intent.getStringExtra("android.intent.extra.TEXT") != null) {
            return Uri.parse(intent.getStringExtra("android.intent.extra.TEXT"));
        }
        return null;
    }

    /**
     * Only a database row matching the source URL changes the outcome; with no records or no match
     * the ad dialog opens.
     */
    public final void onDownloadClicked() {
        if (!downloadRecords.isEmpty()) {
            String url = sourceUri().toString();
            ArrayList found = database.findByUrl(url);
            if (!found.isEmpty()) {
                DownloadItem record = (DownloadItem) found.get(0);
                long downloadId = record.downloadId;
                Context context = this.activity;
                int status = DownloadUtils.downloadStatus(downloadId, (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
                int messageRes;
                // Status 8 is DownloadManager.STATUS_SUCCESSFUL, the value initPlayer compares
                // against; statuses 1, 2, 3 and 4 only show a message, and any other status drops
                // the stored record and reopens the ad dialog.
                switch (status) {
                    case 1:
                    case 3:
                        messageRes = R.string.app34;
                        break;
                    case 2:
                        messageRes = R.string.app15;
                        break;
                    case 4:
                        messageRes = R.string.app66;
                        break;
                    case 8:
                        // A successful status with a missing or empty file is treated like a
                        // failed one: the record is removed and the ad dialog offered again.
                        if (isDownloadComplete(record.downloadId)) {
                            downloadButton.setImageResource(R.drawable.ic_download_done_fill0_wght400_grad0_opsz48);
                            Toast.makeText(context, context.getString(R.string.app31), Toast.LENGTH_SHORT).show();
                        } else {
                            removeDownload(found);
                        }
                        return;
                    default:
                        removeDownload(found);
                        return;
                }
                Toast.makeText(context, context.getString(messageRes), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        showAdDialog();
    }

    /**
     * Counts a download as complete when its file opens and reports a length above zero; an open
     * failure is logged and treated as 0, and an unknown length of -1 also fails. As a side effect
     * playUri becomes the downloaded file's URI, or null when there is none, which is how
     * initPlayer ends up playing the local copy.
     */
    public final boolean isDownloadComplete(long downloadId) {
        long length;
        try {
            if ((playUri = downloadManager.getUriForDownloadedFile(downloadId)) == null) {
                return false;
            }
            try (AssetFileDescriptor descriptor = activity.getContentResolver().openAssetFileDescriptor(playUri, "r")) {
                length = descriptor.getLength();
            }
        } catch (IOException e) {
            e.printStackTrace();
            length = 0L;
        }
        return length > 0L;
    }

    /**
     * Acts only on the first record: its DownloadManager entry and database row are removed,
     * downloadRecords is reloaded, and the ad dialog opens.
     */
    public final void removeDownload(ArrayList records) {
        long[] ids = {((DownloadItem) records.get(0)).downloadId};
        downloadManager.remove(ids);
        int recordId = ((DownloadItem) records.get(0)).id;
        DatabaseHelper database = this.database;
        database.delete(recordId);
        downloadRecords = database.getAll();
        showAdDialog();
    }

    /**
     * Builds a fresh AdView on every call and replaces whatever the container held; fullscreen
     * mode passes 2 to br.e and windowed mode passes 1, along with the width.
     */
    public final void loadBanner() {
        AdRequest.Builder configurer = new AdRequest.Builder(19, 0);
        AdRequest request = new AdRequest(configurer);
        androidx.activity.ComponentActivity activity = this.activity;
        boolean fromGo = action().equals("video.go")
                || (action().equals("downloads") && intent.getIntExtra("isVideoGo", 0) == 1);
        (bannerView = new AdView(activity))
                .setAdUnitId(!fromGo ? "ca-app-pub-0000000000000000/0000000003" : "ca-app-pub-0000000000000000/0000000004");
        BaseAdView banner = bannerView;
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        float density = metrics.density;
        FrameLayout container = adContainer;
        float containerWidth = container.getWidth();
        // Width in density-independent pixels: the container width once laid out, otherwise the
        // screen width, so 1080 px at density 2.75 gives 392.
        int adWidth = (int) ((containerWidth == 0.0F ? metrics.widthPixels : containerWidth) / density);
        AdSize size;
        if (PlayerActivity.isFullscreen) {
            AdSize defaultSize = AdSize.BANNER;
            size = br.e(activity, adWidth, 2);
            size.adaptive = true;
        } else {
            AdSize defaultSize = AdSize.BANNER;
            size = br.e(activity, adWidth, 1);
            size.adaptive = true;
        }
        banner.setAdSize(size);
        container.removeAllViews();
        container.addView(bannerView);
        bannerView.loadAd(request);
    }

    /**
     * Does nothing while interstitialAd holds an ad; the unit depends only on the video.go action,
     * unlike loadInterstitial and loadBanner, which also check the downloads case.
     */
    public final void loadRewarded() {
        if (interstitialAd == null) {
            AdRequest.Builder configurer = new AdRequest.Builder(19, 0);
            AdRequest request = new AdRequest(configurer);
            String adUnitId = action().equals("video.go") ? "ca-app-pub-0000000000000000/0000000005"
                    : "ca-app-pub-0000000000000000/0000000006";
            RewardedLoadCallback listener = new RewardedLoadCallback(this);
            InterstitialAd.load(activity, adUnitId, request, listener);
        }
    }

    /**
     * Does nothing on the last item. The position is saved before position moves, so it lands
     * under the old item's key; clearing player and playUri makes initPlayer build a fresh player
     * and work out the play URI again.
     */
    public final void playNext() {
        if (position + 1 < playlist.size()) {
            savePosition();
            releasePlayer();
            player = null;
            playUri = null;
            int next = ++position;
            itemUri = ((VideoItem) playlist.get(next)).uri;
            itemName = ((VideoItem) playlist.get(position)).name;
            setupToolbar();
            initPlayer();
        }
    }

    public final void bindSpeedOption(LinearLayout option) {
        option.setOnClickListener(new MultiClickListener(this, 2, option));
    }

    /**
     * wasPlaying captures the state before this method pauses playback;
     * PlayerActivity.fragmentManager must hold a fragment manager by the time this runs, and the
     * banner is paused too.
     */
    public final void showAdDialog() {
        ExoPlayer current = this.player;
        if (current != null) {
            wasPlaying = current.isPlaying();
        }
        AdDialogFragment dialog = new AdDialogFragment();
        Bundle args = new Bundle();
        args.putInt("rewardAmount", 0);
        args.putString("rewardType", "");
        dialog.setArguments(args);
        dialog.rewardListener = new ResultHandler(this);
        dialog.show(PlayerActivity.fragmentManager, "AdDialogFragment");
        pause();
        BaseAdView banner = bannerView;
        if (banner != null) {
            banner.pause();
        }
    }

    /** Handles a sleep-timer keypad press: -2 deletes, -1 appends zeros, -4 is ignored, 0-9 append a digit. */
    public final void onSleepKey(int key, TextView minuteOnes, TextView hourOnes, TextView minuteTens, TextView hourTens,
            TextView minuteLabel, TextView hourLabel) {
        // Digits are added only while fewer than four are held, capping the buffer at four. Key -1
        // adds "00" when at most two digits exist and a single 0 when three do: "12" becomes
        // "1200", "123" becomes "1230". Key -2 on an empty buffer changes nothing.
        String digits;
        if (key == -2 && sleepDigits.length() > 0) {
            String current = sleepDigits;
            digits = current.substring(0, current.length() - 1);
            sleepDigits = digits;
        } else if (sleepDigits.length() <= 3) {
            StringBuilder builder;
            if (key == -1 && sleepDigits.length() <= 2) {
                builder = new StringBuilder();
                builder.append(sleepDigits);
                builder.append("00");
                digits = builder.toString();
                sleepDigits = digits;
            } else if (key != -2 && key != -4) {
                if (key != -1) {
                    digits = sleepDigits + key;
                } else {
                    builder = new StringBuilder();
                    builder.append(sleepDigits);
                    builder.append(0);
                    digits = builder.toString();
                }
                sleepDigits = digits;
            }
        }
        // The four displays show the digits right-aligned, each white when filled and a grey 0
        // otherwise: "45" fills both minute digits and leaves both hour digits as grey zeros.
        if (sleepDigits.length() == 4) {
            hourTens.setTextColor(Color.parseColor("#FFFFFF"));
            String current = sleepDigits;
            hourTens.setText(current.substring(current.length() - 4, sleepDigits.length() - 3));
        } else {
            hourTens.setTextColor(Color.parseColor("#757575"));
            hourTens.setText("0");
        }
        if (sleepDigits.length() >= 3) {
            hourLabel.setTextColor(Color.parseColor("#FFFFFF"));
            hourOnes.setTextColor(Color.parseColor("#FFFFFF"));
            String current = sleepDigits;
            hourOnes.setText(current.substring(current.length() - 3, sleepDigits.length() - 2));
        } else {
            hourLabel.setTextColor(Color.parseColor("#757575"));
            hourOnes.setTextColor(Color.parseColor("#757575"));
            hourOnes.setText("0");
        }
        if (sleepDigits.length() >= 2) {
            minuteTens.setTextColor(Color.parseColor("#FFFFFF"));
            String current = sleepDigits;
            minuteTens.setText(current.substring(current.length() - 2, sleepDigits.length() - 1));
        } else {
            minuteTens.setTextColor(Color.parseColor("#757575"));
            minuteTens.setText("0");
        }
        if (sleepDigits.length() >= 1) {
            String current = sleepDigits;
            minuteOnes.setText(current.substring(current.length() - 1));
            minuteLabel.setTextColor(Color.parseColor("#FFFFFF"));
            minuteOnes.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            minuteLabel.setTextColor(Color.parseColor("#757575"));
            minuteOnes.setTextColor(Color.parseColor("#757575"));
            minuteOnes.setText("0");
        }
    }

    /**
     * Recomputes the title on each call, so playNext shows the new item's name; navigation taps go
     * to MenuClickListener variant 8 and menu items to ResultHandler.
     */
    public final void setupToolbar() {
        String title = title();
        Toolbar bar = this.toolbar;
        bar.setTitle(title);
        bar.setNavigationOnClickListener(new MenuClickListener(this, 8));
        bar.setOnMenuItemClickListener(new ResultHandler(this));
    }

    public final void pause() {
        ExoPlayer current = this.player;
        if (current != null) {
            current.pause();
        }
    }

    /**
     * Builds a player only when none exists, so a call with a live player just reaches the final
     * play(); the constructor and playNext reach the build path because player is null then.
     */
    public final void initPlayer() {
        if (this.player == null) {
            androidx.activity.ComponentActivity activity = this.activity;
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(activity);
            DefaultTrackSelector.Parameters currentParameters;
            synchronized (trackSelector.lock) {
                currentParameters = trackSelector.parameters;
            }
            DefaultTrackSelector.Parameters.Builder parametersBuilder = new DefaultTrackSelector.Parameters.Builder(currentParameters);
            parametersBuilder.enabled = true;
            trackSelector.setParameters(new DefaultTrackSelector.Parameters(parametersBuilder));
            DefaultTrackSelector.Parameters.Builder languageBuilder = trackSelector.buildUponParameters();
            // Collects every system locale's three-letter ISO 639-2 code in preference order, or
            // the single default locale before API 24, and sets them, normalized by LanguageUtils,
            // as preferred audio languages.
            ArrayList<String> languages = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                for (int i = 0; i < locales.size(); i++) {
                    languages.add(locales.get(i).getISO3Language());
                }
            } else {
                languages.add(Resources.getSystem().getConfiguration().locale.getISO3Language());
            }
            languageBuilder.preferredAudioLanguages = LanguageUtils.normalize(languages.toArray(new String[0]));
            trackSelector.setParameters(new DefaultTrackSelector.Parameters(languageBuilder));
            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(activity);
            // Fails if this builder was already built; trackSelectorSupplier has to be set before
            // build() to take effect.
            Assertions.checkState(!playerBuilder.built);
            playerBuilder.trackSelectorSupplier = new ValueSupplier(0, trackSelector);
            this.player = playerBuilder.build();
            String uriKey = sourceUri().toString();
            SharedPreferences prefs = this.prefs;
            // Loads the saved index and position for this source; without saved entries both read
            // as 0, so playback starts at the beginning of the first item.
            if (!String.valueOf(prefs.getInt(uriKey, 0)).equals("")) {
                this.savedIndex = prefs.getInt(positionKey(), 0);
                savedPosition = prefs.getLong(positionKey() + "1", 0L);
            }
            // False only when -1 was stored as the index.
            boolean hasSavedIndex = this.savedIndex != -1;
            if (hasSavedIndex && MainActivity.preferences.getBoolean("kayIsPlay", true)) {
                // The seek is issued before any media is set. setMediaItems below receives
                // !hasSavedIndex, which is false whenever this branch can run.
                this.player.seekTo(this.savedIndex, savedPosition, false);
            }
            boolean isContent = sourceUri().toString().startsWith("content://");
            ImageView download = downloadButton;
            if (!isContent) {
                boolean downloaded;
                // A denied storage read permission marks the item as downloaded without any check,
                // which also leaves playUri unset.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                    downloaded = true;
                } else if (!downloadRecords.isEmpty()) {
                    String url = sourceUri().toString();
                    ArrayList found = database.findByUrl(url);
                    if (!found.isEmpty()) {
                        DownloadItem record = (DownloadItem) found.get(0);
                        // A matching record counts only if DownloadManager reports success and the
                        // file has data; isDownloadComplete then points playUri at the local file.
                        if (DownloadUtils.downloadStatus(record.downloadId, (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)) == DownloadManager.STATUS_SUCCESSFUL) {
                            downloaded = isDownloadComplete(record.downloadId);
                        } else {
                            downloaded = false;
                        }
                    } else {
                        downloaded = false;
                    }
                } else {
                    downloaded = false;
                }
                if (downloaded) {
                    download.setImageResource(R.drawable.ic_download_done_fill0_wght400_grad0_opsz48);
                } else {
                    // When nothing downloaded is found the source itself is played; a source the
                    // content resolver can open with a non-empty length needs no download, so the
                    // visible button is hidden.
                    playUri = sourceUri();
                    if (download.getVisibility() == View.VISIBLE) {
                        Uri uri = playUri;
                        boolean available;
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_DENIED) {
                            long length;
                            try (AssetFileDescriptor descriptor = activity.getContentResolver().openAssetFileDescriptor(uri, "r")) {
                                length = descriptor.getLength();
                            } catch (IOException e) {
                                e.printStackTrace();
                                length = 0L;
                            }
                            available = length > 0L;
                        } else {
                            available = false;
                        }
                        if (available) {
                            download.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                download.setVisibility(View.GONE);
            }
            if (playUri == null) {
                playUri = sourceUri();
                download.setImageResource(R.drawable.ic_file_download_fill0_wght400_grad0_opsz48);
            }
            com.google.android.exoplayer2.MediaItem.SubtitleConfiguration subtitle = this.subtitleConfig;
            StyledPlayerView view = playerView;
            // A pending subtitle is attached once and then cleared, so the next rebuild plays
            // without it unless subtitleConfig is set again first.
            if (subtitle != null) {
                com.google.android.exoplayer2.MediaItem.Builder entryBuilder = new com.google.android.exoplayer2.MediaItem.Builder();
                entryBuilder.uri = playUri;
                entryBuilder.subtitleConfigurations = ImmutableItems.copyOf(Collections.singletonList(this.subtitleConfig));
                com.google.android.exoplayer2.MediaItem entry = entryBuilder.build();
                // Resets the start position only when no saved index exists, so the earlier seekTo
                // survives.
                this.player.setMediaItems(ImmutableItems.of(entry), !hasSavedIndex);
                view.setShowSubtitleButton(true);
                this.subtitleConfig = null;
            } else if (!playUri.toString().endsWith("m3u8")) {
                // Only an HLS address takes the HLS source; any other, DASH included, goes to the
                // player's own source for its type.
                com.google.android.exoplayer2.MediaItem.Builder entryBuilder = new com.google.android.exoplayer2.MediaItem.Builder();
                entryBuilder.uri = playUri;
                com.google.android.exoplayer2.MediaItem entry = entryBuilder.build();
                this.player.setMediaItems(ImmutableItems.of(entry), !hasSavedIndex);
            } else {
                DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                Uri uri = playUri;
                com.google.android.exoplayer2.MediaItem emptyEntry = com.google.android.exoplayer2.MediaItem.EMPTY;
                com.google.android.exoplayer2.MediaItem.Builder entryBuilder = new com.google.android.exoplayer2.MediaItem.Builder();
                entryBuilder.uri = uri;
                HlsMediaSource mediaSource = factory.createMediaSource(entryBuilder.build());
                ExoPlayer current = this.player;
                current.verifyApplicationThread();
                List sources = Collections.singletonList(mediaSource);
                current.verifyApplicationThread();
                current.setMediaSources(sources, true);
            }
            // Applies media audio attributes and updates audio focus accordingly.
            AudioAttributes attributes = new AudioAttributes(3, 0, 1, 1, 0);
            ExoPlayer current = this.player;
            current.verifyApplicationThread();
            if (!current.released) {
                // The renderer message and listener event go out only when the attributes changed;
                // audio focus is recomputed either way.
                boolean unchanged = Util.areEqual(current.audioAttributes, attributes);
                ListenerSet listeners = current.listeners;
                if (!unchanged) {
                    current.audioAttributes = attributes;
                    current.sendRendererMessage(1, attributes, 3);
                    listeners.queueEvent(20, new AudioAttributesEvent(12, attributes));
                }
                AudioFocusManager focusHandler = current.audioFocusManager;
                focusHandler.setAudioAttributes(attributes);
                current.trackSelector.setAudioAttributes(attributes);
                boolean playWhenReady = current.getPlayWhenReady();
                int focusResult = focusHandler.updateFocus(current.getPlaybackState(), playWhenReady);
                current.updatePlayWhenReady(focusResult, playWhenReady && focusResult != 1 ? 2 : 1, playWhenReady);
                // Delivers any event queued above.
                listeners.flushEvents();
            }
            this.player.prepare();
            // The arrows are dimmed to half opacity and disabled at the ends: with three items,
            // position 2 disables next and position 0 disables previous.
            if (action().equals("video") || action().equals("audios") || action().equals("notification")) {
                ArrayList items = PlayerController.playlist;
                boolean atEnd = items != null && position + 1 >= items.size();
                View next = this.nextButton;
                if (atEnd) {
                    next.setAlpha(0.5F);
                    next.setEnabled(false);
                } else {
                    next.setAlpha(1.0F);
                    next.setEnabled(true);
                }
                boolean atStart = position == 0;
                View previous = this.previousButton;
                if (atStart) {
                    previous.setAlpha(0.5F);
                    previous.setEnabled(false);
                } else {
                    previous.setAlpha(1.0F);
                    previous.setEnabled(true);
                }
            }
            ExoPlayer analyticsPlayer = this.player;
            // PlayerEventAdapter variant 1 is added straight to the analytics collector's listener
            // set of this player.
            PlayerEventAdapter analyticsListener = new PlayerEventAdapter(1, this);
            DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) analyticsPlayer.analyticsCollector;
            collector.eventListeners.add(analyticsListener);
            // The picture-in-picture item is hidden below API 26 and while pipSupported is false.
            MenuItem pipItem = toolbar.getMenu().findItem(R.id.group_item2);
            pipItem.setOnMenuItemClickListener(new PipMenuItemListener(this));
            int sdk = Build.VERSION.SDK_INT;
            if (sdk < Build.VERSION_CODES.O) {
                pipItem.setVisible(false);
            }
            if (isPipAllowed()) {
                if (sdk >= Build.VERSION_CODES.O) {
                    // The params builder is created here because updatePipAction needs it.
                    PictureInPictureParams.Builder builder = pipParamsBuilder = ApiCompat.newPipParamsBuilder();
                    if (sdk >= Build.VERSION_CODES.S) {
                        o8_2.t(o8_2.d(builder));
                    }
                } else if (sdk >= Build.VERSION_CODES.N) {
                    activity.enterPictureInPictureMode();
                }
                pipSupported = updatePipAction(R.drawable.ic_outline_play_arrow_24,
                        R.string.exo_controls_play_description, 1, 1);
            }
            if (!pipSupported) {
                pipItem.setVisible(false);
            }
            // The enhancer from any previous player is released before one is created on this
            // player's audio session; a failure to create it is logged and playback goes on.
            AudioEffect effect = loudnessEnhancer;
            if (effect != null) {
                effect.release();
            }
            try {
                ExoPlayer sessionPlayer = this.player;
                sessionPlayer.verifyApplicationThread();
                int sessionId = sessionPlayer.audioSessionId;
                loudnessEnhancer = new LoudnessEnhancer(sessionId);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // Announces the audio session through the platform's open-audio-effect-session
            // broadcast; a SecurityException from sending it is logged and ignored.
            Intent effectIntent = new Intent("android.media.action.OPEN_AUDIO_EFFECT_CONTROL_SESSION");
            ExoPlayer sessionPlayer = this.player;
            sessionPlayer.verifyApplicationThread();
            effectIntent.putExtra("android.media.extra.AUDIO_SESSION", sessionPlayer.audioSessionId);
            effectIntent.putExtra("android.media.extra.PACKAGE_NAME", activity.getPackageName());
            effectIntent.putExtra("android.media.extra.CONTENT_TYPE", 1);
            try {
                activity.sendBroadcast(effectIntent);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            // Non-content sources schedule HostRunnable variant 0 to run 2.5 s later on
            // delayHandler.
            if (!sourceUri().toString().startsWith("content://")) {
                HostRunnable task = new HostRunnable(this, 0);
                delayHandler.postDelayed(task, 2500L);
            }
            // Re-read on every build, so a subscription bought while an earlier item played is
            // seen by the next one.
            subscribed = this.activity.getSharedPreferences("MyPref", 0).getBoolean("subscribe", false);
            ExoPlayer eventPlayer = this.player;
            PlayerListener eventListener = new PlayerListener(2, this);
            eventPlayer.listeners.add(eventListener);
            view.findViewById(R.id.exo_subtitle).setOnLongClickListener(new RotationLongClickListener(this));
            // setPlayer comes last, after every listener is in place.
            view.setPlayer(this.player);
        }
        // Runs on every call, including when the existing player is reused.
        this.player.play();
    }

    /**
     * After the toast, constructing DownloadRequest is the only remaining step, and no reference
     * to it is kept. The MIME type comes from the URL's extension and is null when MimeTypeMap
     * does not know it.
     */
    public final void startDownload() {
        Context context = this.activity;
        Toast.makeText(context, context.getString(R.string.app30), Toast.LENGTH_SHORT).show();
        int fromGo = action().equals("video.go") ? 1 : 0;
        Uri uri = sourceUri();
        DownloadManager manager = downloadManager;
        String name = fileNameFor(title());
        ArrayList records = downloadRecords;
        DatabaseHelper database = this.database;
        String url = sourceUri().toString();
        String mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        new DownloadRequest(uri, manager, name, records, database, mimeType, -1, fromGo);
    }

    /**
     * Jumps 10 000 ms back, clamped at 0: from 25 000 ms it goes to 15 000, from 7 000 ms to 0.
     */
    public final void rewind() {
        long target = this.player.getCurrentPosition() - 10000L;
        ExoPlayer current = this.player;
        current.seekTo(5, target > 0L ? current.getCurrentPosition() - 10000L : 0L);
    }

    /**
     * Jumps 10 000 ms ahead unless that reaches the duration, then lands on the duration: with 60
     * 000 ms total, 30 000 goes to 40 000 and 55 000 to 60 000.
     */
    public final void fastForward() {
        long target = this.player.getCurrentPosition() + 10000L;
        long duration = this.player.getDuration();
        ExoPlayer current = this.player;
        if (target < duration) {
            current.seekTo(5, current.getCurrentPosition() + 10000L);
        } else {
            current.seekTo(5, current.getDuration());
        }
    }
}
