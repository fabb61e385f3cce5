/*
 * Runs the full-screen video player screen, turning touch, key, mouse-wheel and joystick input
 * into seeking, volume changes, brightness and control visibility. onCreate finds the views,
 * decides whether input is key-driven, sets the starting window brightness, attaches the listeners
 * and then builds the PlayerController. Most other methods reach the ExoPlayer, the ad views and
 * the option switches through playbackController. Volume input goes through adjustVolume, which
 * shows the sound overlay through setLayoutVisibility and showVolume; the reused
 * volumeHideRunnable is posted later to hide it again. Lifecycle work is split by SDK level:
 * onPause and onResume act only up to Android M, and onStart and onStop act only above it.
 */
package com.video.go;

import android.annotation.SuppressLint;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Rational;
import android.view.GestureDetector;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import adapter.Registry;
import androidx.media.AudioManagerCompat;
import app.mediaservice.MessagingPrefs;
import app.ui.InsetsListener;
import app.ui.ControllerVisibilityCallback;
import app.ui.PlayerController;
import app.ui.ControlButtonClickListener;
import app.ui.PlayerDelayedAction;
import app.ui.PlayerGestureListener;
import app.ui.PlayerTimerTask;
import app.videos.VideoItem;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.internal.ads.BrightnessState;
import com.video.go.Services.MainService;

import androidx.appcompat.app.AppCompatDelegate;
import base.PipReceiver;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Objects;

import compat.WindowHelper;

import touch.PlayerTouchListener;

import androidx.preference.PreferenceManager;

import controls.LayoutChangeListener;


import app.gesture.BaseGestureListener;
import app.gesture.GestureCallback;


/**
 * Activité de lecture vidéo avec interface personnalisée : gestion fullscreen, luminosité, volume, temps, etc.
 */
public class PlayerActivity extends AppCompatActivity implements GestureCallback {

    /**
     * Static, so the value is shared across instances and outlives one activity. onCreate sets it
     * to true for any non-zero display rotation, and onConfigurationChanged sets it to true in
     * landscape and false in portrait.
     */
    public static boolean isFullscreen;
    /**
     * Loudness boost step above the system maximum, kept between 0 and 10 by adjustVolume.
     * adjustVolume sets it back to 0 whenever the stream is below its maximum, so a boost is only
     * kept while the system volume stays at the top.
     */
    public static int volumeStep;
    /**
     * Captured in onPause or onStop just before the position is saved, then read in onResume or
     * onStart to restart playback through initPlayer.
     */
    public static boolean wasPlaying;

    // =======================
    // === UI / LAYOUTS ===
    // =======================
    public final Handler mainHandler = new Handler();
    public StyledPlayerView playerView;
    public TextView hourText, timeText;
    public ImageView seekPlusIcon, seekMinusIcon, previousIcon, nextIcon, fullscreenIcon, longVideoIcon;
    public TextView seekbarText;
    public LinearLayout layoutLockOn, onClickLayout;
    public LinearLayout onClickMinusLayout, onClickPlusLayout;
    public ImageView onClickMinusIcon, onClickPlusIcon;
    public TextView onClickMinusText, onClickPlusText;
    public LinearLayout lightsSoundLayout, lightsLayout, soundLayout;
    public TextView lightsText, soundText;
    public ProgressBar lightsProgress, soundProgress, soundProgressFine;
    public ImageView volumeIcon;

    // =======================
    // === VARIABLES INTERNES ===
    // =======================
    public GestureDetector gestureDetector;
    /**
     * Created as the last step of onCreate. It holds the ExoPlayer, the banner and interstitial
     * ads, the background and sleep switches and the playlist index that the rest of this class
     * reads.
     */
    public PlayerController playbackController;
    /**
     * Static reference to this activity's support FragmentManager, assigned in onCreate.
     */
    public static FragmentManager fragmentManager;
    /**
     * When true, setControlsVisible shows only the lock layout, and gesturesAllowed defers to the
     * "kayIsLock" preference.
     */
    public boolean isScreenLocked = false;
    public BrightnessState brightnessController;
    public int touchStartVolume;
    public float touchStartBrightness, touchStartX, touchStartY;
    public int resizeModeIndex;
    /**
     * dpToPx reads the system display density rather than the activity's Resources, so these
     * dimension fields can be computed during construction, before onCreate.
     */
    public final int iconPadding = dpToPx(14);
    public int seekOffsetSeconds;
    /**
     * showTapOverlay posts its timer tasks when the right or left count is exactly 2.
     * togglePlaybackControls clears the first three counters, while resetTapCounters clears all
     * five.
     */
    public int rightTapCount = 0, centerTapCount = 0, leftTapCount, lastLeftTapCount, lastRightTapCount;
    public float verticalScroll = 0f, horizontalScroll = 0f, minVideoScale;
    public AudioManager audioManager;
    public int gestureState = 3;
    /**
     * useKeyEvents is decided once in onCreate for TV-like devices. While it is true and isBlocked
     * is false, dispatchKeyEvent sends every key press to onKeyDown and consumes it.
     */
    public boolean useKeyEvents, isBlocked;

    /**
     * Pixel sizes worked out once from dp at the system density. For example, 24 dp at density 2.0
     * gives 48.
     */
    public final float largeMargin = dpToPx(24);
    public final float mediumPadding = dpToPx(16);
    public final float smallPadding = dpToPx(8);

    /**
     * Non-null only while a picture-in-picture receiver is registered. Both the PiP exit path and
     * onDestroy unregister it and set it to null, so it is never unregistered twice.
     */
    public PipReceiver pipReceiver;
    public boolean brightnessAtMin = false, volumeAtMax = false, pausedForSeek = false;
    public boolean pinchEnabled = true, controllerHiddenOnSeek;

    public long seekDuration, seekOffset;
    public long seekStartPosition;
    /**
     * -1 means no key seek has run yet. The first D-pad or media seek in onKeyDown stores the
     * current position here, and the signed offset shown on screen is measured from that point.
     */
    public long seekBasePosition = -1;
    public float videoScale = 1f;

    /**
     * Used once in onCreate to post the first PlayerTimerTask one second after the screen is
     * created.
     */
    public final Handler delayHandler = new Handler();

    // Déclarations des actions différées (volume, seek, tap* runnables, etc.)
    public final PlayerDelayedAction volumeHideRunnable = new PlayerDelayedAction(this, 1);
    /**
     * Like volumeHideRunnable above it, each delayed action is one fixed instance. removeCallbacks
     * matches by object identity, so reusing the same object lets onKeyDown cancel every pending
     * post of it before posting again.
     */
    public final PlayerDelayedAction controlsHideRunnable = new PlayerDelayedAction(this, 0);
    public final PlayerDelayedAction tapBurstRunnable = new PlayerDelayedAction(this, 2);
    /**
     * Debounces the media play and pause keys. The first press clears this flag and posts
     * resumeRunnable to run one second later, and presses that arrive while the flag is false are
     * ignored.
     */
    public boolean canToggleControls = true;
    public final PlayerDelayedAction resumeRunnable = new PlayerDelayedAction(this, 3);
    /**
     * Posted by showTapOverlay 200 ms after a second tap on the minus or plus side of the screen.
     */
    public final PlayerTimerTask onClickMinusRunnable = new PlayerTimerTask(this, 1);
    public final PlayerTimerTask onClickPlusRunnable = new PlayerTimerTask(this, 2);

    /**
     * volumeChangeCount is raised on every showVolume call, and only the call that brings it to 1
     * schedules the delayed timer task. volumeRepeatStreak counts raise requests in adjustVolume
     * that left the stream level unchanged.
     */
    public int volumeChangeCount, volumeRepeatCount, volumeRepeatStreak;

    public static final Registry sharedBuffers = new Registry(4);
    public static final Registry pendingBuffers = new Registry(4);

    /**
     * Returns the current or maximum media volume as a step count. Only on Android 11 and 12
     * devices whose Build.MANUFACTURER matches one vendor, it tries that vendor's sound-assistant
     * class by reflection. If the reported interval is an Integer below 10, both values are
     * expressed in units of that interval: with an interval of 5 the maximum is 150 / 5 = 30, and
     * a fine volume of 75 gives 15. Any reflection failure, missing class or non-Integer result
     * falls back to the standard STREAM_MUSIC volume.
     */
    public static int getStreamVolumeLevel(@NonNull Context context, boolean getMaxVolume, @NonNull AudioManager audioManager) {
        // R is API 30 and S is API 31, so only those two levels take the vendor path. S_V2 and
        // later use the standard stream values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            // Only use stream volumes on the devices with
            // vendor provided custom volume adjustment where android reports different levels.
            String deviceModel = Build.MANUFACTURER;
            if (deviceModel.equalsIgnoreCase("samsung")) {
                try {
                    Class<?> cls = Class.forName("com.samsung.android.media.SemSoundAssistantManager");
                    Constructor<?> ct = cls.getConstructor(Context.class);
                    // The vendor class is loaded a second time here just to look up its declared
                    // method. The constructor found above is only used to create the instance that
                    // the method is invoked on.
                    Method semGetVolumeInterval = Class.forName("com.samsung.android.media.SemSoundAssistantManager").getDeclaredMethod("getMediaVolumeInterval");
                    Object sound_assitant = ct.newInstance(context);
                    Object interval = semGetVolumeInterval.invoke(sound_assitant);
                    // The instanceof test guards the unboxing casts, and the interval also serves
                    // as the divisor below.
                    if ((interval instanceof Integer) && (((int) interval) < 10)) {
                        Method semGetFinVolume = Class.forName("android.media.AudioManager").getDeclaredMethod("semGetFineVolume", int.class);
                        Object vol = semGetFinVolume.invoke(audioManager, AudioManager.STREAM_MUSIC);
                        // The fine volume is read through AudioManager's own class by reflection
                        // and invoked on the AudioManager passed in, not on the vendor object.
                        if (vol instanceof Integer) {
                            if (getMaxVolume) {
                                return 150 / ((int) interval);
                            } else {
                                return (int) vol / ((int) interval);
                            }
                        }

                    }
                } catch (Exception exception) {
                    // Repli sur le volume standard du flux
                }
            }
        }

        // Standard path, reached on other devices and API levels, when the interval is 10 or more,
        // or after any exception.
        if (getMaxVolume) {
            return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        } else {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * First hides both side panels inside the tap container, then reveals only the tapped side,
     * and only when gestures are allowed. On exactly the second tap on either side, the timer task
     * for the tapped panel is posted 200 ms later. Because the check reads the count of both
     * sides, a left count of 2 with v set to the plus panel still posts the plus task.
     */
    public void showTapOverlay(View v) {


        onClickLayout.setVisibility(View.VISIBLE);
        onClickMinusLayout.setVisibility(View.INVISIBLE);
        onClickPlusLayout.setVisibility(View.INVISIBLE);
        if (gesturesAllowed()) {
            v.setVisibility(View.VISIBLE);
        }

        if (rightTapCount == 2 || leftTapCount == 2) {

            if (v == onClickMinusLayout) {
                playerView.postDelayed(onClickMinusRunnable, 200);
            }

            if (v == onClickPlusLayout) {
                playerView.postDelayed(onClickPlusRunnable, 200);
            }
        }
    }

    /**
     * Formate une durée en millisecondes vers mm:ss ou hh:mm:ss
     */
    public static String formatDuration(long durationMs) {
        // Truncates to whole seconds and leaves out the hour field when it is zero. For example, 3
        // 725 000 ms becomes 3725 s and is shown as 1:02:05, while 65 000 ms is shown as 01:05.
        long totalSeconds = durationMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        return hours > 0
                ? String.format("%d:%02d:%02d", hours, minutes, seconds)
                : String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Gère la visibilité de la surface vidéo selon son état.
     * Si la surface vidéo n'est pas entièrement visible, elle est affichée.
     */
    public static void showVideoSurface(PlayerActivity activity) {
        // Throws a NullPointerException if the player view has no surface view. Alpha is only
        // written when it is not already fully opaque.
        View videoSurfaceView = activity.playerView.getVideoSurfaceView();
        Objects.requireNonNull(videoSurfaceView);
        if (videoSurfaceView.getAlpha() != 1f) {
            activity.playerView.getVideoSurfaceView().setAlpha(1f);
        }
    }

    /**
     * Every ACTION_UP is routed to onKeyUp and consumed before any other check, so the superclass
     * never sees a key release. In key mode without a block, key presses are handled by onKeyDown
     * and consumed too; otherwise normal dispatch applies.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Les relâchements de touche passent par onKeyUp, puis sont consommés
        if (event.getAction() == KeyEvent.ACTION_UP) {
            onKeyUp(keyCode, event);
            return true;
        }

        if (useKeyEvents && !isBlocked) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                onKeyDown(event.getKeyCode(), event);
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                onKeyUp(event.getKeyCode(), event);

            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The result is truncated toward zero: 14 dp at density 2.75 gives 38.5, which becomes 38.
     * Because it reads system Resources, it can be called from static code or field initializers.
     */
    public static int dpToPx(int dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    /**
     * Convertit des millisecondes en format HH:MM:SS ou MM:SS
     */
    public static String formatTime(long milliseconds) {
        // The cast to int happens before the division, and Math.abs then drops the sign. So -65
        // 000 ms and 65 000 ms both become 01:05, and 3 725 000 ms becomes 1:02:05.
        int secondes = Math.abs((int) milliseconds / 1000);
        int minutes = secondes % 3600 / 60;
        int heures = secondes / 3600;
        secondes = secondes % 60;
        return heures > 0
                ? String.format("%d:%02d:%02d", heures, minutes, secondes)
                : String.format("%02d:%02d", minutes, secondes);
    }

    /**
     * Affiche un décalage temporel avec signe (+ ou −)
     */
    public static String formatSignedTime(long deltaMs) {
        // Offsets under one second in either direction format as 00:00 and get no sign. Larger
        // ones get "+" or the Unicode minus sign U+2212, so -12 000 ms is shown as "−00:12".
        if (deltaMs > -1000 && deltaMs < 1000) {
            return formatTime(deltaMs);
        }
        String sign = deltaMs < 0 ? "\u2212" : "+";
        return sign + formatTime(deltaMs);
    }

    /**
     * Gère les touches de télécommande, de clavier et de manette.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the seek branch uses this local, to cancel the pending overlay hide while keys keep
        // arriving. onKeyUp posts the same object again.
        PlayerDelayedAction runnable = volumeHideRunnable;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // allowRepeat is true only for the first press event, not for auto-repeats. This
                // means holding the key can move the system volume but raises the loudness boost
                // by at most one step.
                adjustVolume(this, audioManager, keyCode == KeyEvent.KEYCODE_VOLUME_UP, event.getRepeatCount() == 0, true);
                return true;

            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_MEDIA_REWIND:
            case KeyEvent.KEYCODE_BUTTON_L1:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            case KeyEvent.KEYCODE_BUTTON_R1:
                // Right, fast-forward and R1 all count as forward; left, rewind and L1 count as
                // backward.
                boolean seekForward = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                        || keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                        || keyCode == KeyEvent.KEYCODE_BUTTON_R1;
                // Because && binds tighter than ||, the test is (blocked and not the matching
                // media key) or no controller. So while blocked, only the rewind and fast-forward
                // media keys still seek, and D-pad and shoulder keys fall to the superclass.
                int mediaKey = seekForward ? KeyEvent.KEYCODE_MEDIA_FAST_FORWARD : KeyEvent.KEYCODE_MEDIA_REWIND;
                if (isBlocked && keyCode != mediaKey || playbackController == null)
                    return super.onKeyDown(keyCode, event);

                playerView.removeCallbacks(runnable);

                long currentPosition = playbackController.player.getCurrentPosition();
                // The base is set only while the field still holds -1, so later presses in the
                // same burst keep the first starting point.
                if (seekBasePosition == -1) {
                    seekBasePosition = currentPosition;
                }

                // Fixed 10-second step. This local hides the seekOffset field of the same name.
                long seekOffset = 10000;
                long newPosition = seekForward
                        ? currentPosition + seekOffset
                        : currentPosition - seekOffset;

                // Forward seeks are capped at the duration unless the duration is C.TIME_UNSET;
                // backward seeks stop at 0. For example, 95 000 + 10 000 with a duration of 100
                // 000 is capped at 100 000.
                if (seekForward) {
                    long videoDuration = playbackController.player.getDuration();
                    if (videoDuration != com.google.android.exoplayer2.C.TIME_UNSET && newPosition > videoDuration) {
                        newPosition = videoDuration;
                    }
                } else {
                    if (newPosition < 0) newPosition = 0;
                }

                // NEXT_SYNC and PREVIOUS_SYNC let ExoPlayer snap to a sync frame in the seek
                // direction, so the real position can differ from newPosition.
                playbackController.player.setSeekParameters(seekForward ? SeekParameters.NEXT_SYNC : SeekParameters.PREVIOUS_SYNC);
                playbackController.player.seekTo(5, newPosition);

                // The first line shows the change since the burst began and the second shows the
                // target. From a base of 60 000, three forward presses that each land exactly give
                // "+00:30" above "01:30".
                String diffText = formatSignedTime(newPosition - seekBasePosition);
                String timeText = formatTime(newPosition);
                String fullMessage = diffText + "\n" + timeText;
                // The player view's custom error message slot is used as the on-screen readout for
                // key seeks.
                playerView.setCustomErrorMessage(fullMessage);

                return true;

            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_SPACE:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            case KeyEvent.KEYCODE_BUTTON_A:
            case KeyEvent.KEYCODE_BUTTON_START:
            case KeyEvent.KEYCODE_BUTTON_SELECT:
                // Pauses when playing and otherwise calls initPlayer. When no controller exists or
                // input is blocked, it breaks out to the superclass.
                if (playbackController != null && !isBlocked) {
                    if (playbackController.player.isPlaying()) {
                        playbackController.pause();
                    } else {
                        playbackController.initPlayer();
                    }
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                // The first press toggles playback and starts a one-second lockout. Presses during
                // the lockout reach only the superclass.
                if (canToggleControls) {
                    canToggleControls = false;
                    playerView.postDelayed(resumeRunnable, 1000);
                    ExoPlayer player = playbackController.player;
                    if (player != null) {
                        if (player.isPlaying()) {
                            playbackController.pause();
                        } else {
                            playbackController.initPlayer();
                        }
                    }
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                // onBackPressed either shows a loaded interstitial or finishes the activity.
                onBackPressed();
                break;

            default:
                // Any other key shows the controller unless input is blocked.
                // shouldShowControllerIndefinitely decides whether it then hides itself on a
                // timer.
                if (!isBlocked) {
                    playerView.showController(playerView.shouldShowControllerIndefinitely());
                    return true;
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Builds the screen in this order: preferences, window setup, choice of key mode, view
     * lookups, fullscreen state, listeners, brightness, audio and finally the PlayerController.
     * Listeners are attached before playbackController exists, so any callback that fires early
     * sees it still null.
     */
    @SuppressLint({"ClickableViewAccessibility", "SourceLockedOrientationActivity"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);


        // gesturesAllowed and updateTimeVisibility read MainActivity.preferences, so it is filled
        // from the default preferences file here if it is still null.
        if (MainActivity.preferences == null) {
            MainActivity.preferences = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE);
        }

        // From Android 12 on, the window flags and the insets controller are set up through
        // WindowHelper; earlier versions use the system UI flags in setSystemBarsVisible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Window window = getWindow();
            if (window != null) {
                WindowHelper.applyWindowFlags(window);
                WindowInsetsController controller = window.getInsetsController();
                if (controller != null) {
                    WindowHelper.configureInsets(controller);
                }
            }
        }

        final PackageManager packageManager = getPackageManager();
        final UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        boolean result;

        // A TV UI mode or a vendor TV feature flag always selects key mode. Otherwise the
        // document-picker check below decides.
        if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION
                && !packageManager.hasSystemFeature("amazon.hardware.fire_tv")) {
            final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("video/*");

            final boolean hasActivity = intent.resolveActivity(packageManager) != null;
            // With && binding tighter than ||, key mode is chosen when no activity can open video
            // documents. Below Android 11, it is also chosen on devices that have no touchscreen,
            // have HDMI-CEC, or report one specific manufacturer string.
            result = !hasActivity
                    || Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                    && (!packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
                    || packageManager.hasSystemFeature("android.hardware.hdmi.cec")
                    || Build.MANUFACTURER.equalsIgnoreCase("zidoo"));
        } else {
            result = true;
        }
        useKeyEvents = result;



        if(useKeyEvents) {
            // 2 is AppCompatDelegate.MODE_NIGHT_YES, so key-driven devices get the dark theme for
            // the whole app.
            AppCompatDelegate.setDefaultNightMode(2);

        }


        // ==== INITIALISATION UI
        playerView = findViewById(R.id.player_view);
        hourText = findViewById(R.id.textHour);
        timeText = findViewById(R.id.textTime);

        // Views looked up through playerView live in its controller layout. The remaining ones
        // come from the activity layout.
        seekPlusIcon = playerView.findViewById(R.id.exo_icon_plus);
        seekMinusIcon = playerView.findViewById(R.id.exo_icon_minus);
        previousIcon = playerView.findViewById(R.id.exo_icon_previous);
        nextIcon = playerView.findViewById(R.id.exo_icon_next);
        fullscreenIcon = playerView.findViewById(R.id.exo_fullscreen_image);
        seekbarText = findViewById(R.id.text_seekbar);
        longVideoIcon = playerView.findViewById(R.id.long_video);
        ImageView lockIcon = playerView.findViewById(R.id.lock);
        layoutLockOn = playerView.findViewById(R.id.layoutLockOn);
        ImageView lockOnIcon = playerView.findViewById(R.id.lockOn);
        onClickLayout = findViewById(R.id.layoutOnClick);
        onClickMinusLayout = findViewById(R.id.onClickMinus);
        onClickMinusIcon = findViewById(R.id.OnClick_icon_minus);
        onClickMinusText = findViewById(R.id.textOnClickMinus);
        onClickPlusLayout = findViewById(R.id.onClickPlus);
        onClickPlusIcon = findViewById(R.id.OnClick_icon_plus);
        onClickPlusText = findViewById(R.id.textOnClickPlus);
        PlayerControlView controllerView = playerView.findViewById(R.id.exo_controller);
        lightsSoundLayout = findViewById(R.id.layout_lights_sound);
        lightsLayout = findViewById(R.id.layout_lights);
        soundLayout = findViewById(R.id.layout_sound);
        lightsText = findViewById(R.id.text_lights);
        soundText = findViewById(R.id.text_sound);
        lightsProgress = findViewById(R.id.progress_lights);
        soundProgress = findViewById(R.id.progress_sound);
        soundProgressFine = findViewById(R.id.progress_sound1);
        volumeIcon = findViewById(R.id.progress_sound_image);

        // Keeping the screen on also holds while playback is paused.
        playerView.setKeepScreenOn(true); // Empêche la mise en veille de l’écran
        playerView.requestFocus();

        // ===== GESTION DU FULLSCREEN =====
        fullscreenIcon.setOnClickListener(new ControlButtonClickListener(this, 7));

        // Any non-zero rotation marks the screen as fullscreen and sets the exit icon. ROTATION_0
        // leaves the layout's icon and the previous static isFullscreen value unchanged.
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_180:
            case Surface.ROTATION_270:
                fullscreenIcon.setImageResource(R.drawable.ic_fullscreen_exit_fill0_wght400_grad0_opsz48);
                isFullscreen = true;
                break;
            default:
                fullscreenIcon.setImageResource(R.drawable.ic_fullscreen_fill0_wght400_grad0_opsz48);
                isFullscreen = false;
        }

        // Starts the first PlayerTimerTask one second after creation.
        delayHandler.postDelayed(new PlayerTimerTask(this, 0), 1000);

        playerView.setControllerVisibilityListener(new ControllerVisibilityCallback(this, 1));

        playerView.addOnLayoutChangeListener(new LayoutChangeListener(3, this));

        gestureDetector = new GestureDetector(this, new PlayerGestureListener(this, this, this, 1));

        //--------------- Luminosité ----------------
        brightnessController = new BrightnessState(this);
        // The stored level is mapped linearly and then squared, which gives finer steps at low
        // brightness. Level 0 gives 0.064² ≈ 0.004, level 15 gives 0.532² ≈ 0.283, and level 30
        // gives 1.0.
        double newBrightness = brightnessController.level * 0.031200000000000002 + 0.064;

        WindowManager.LayoutParams layout = getWindow().getAttributes();
        layout.screenBrightness = (float) (newBrightness * newBrightness);
        getWindow().setAttributes(layout);

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The coarse sound bar has a maximum of 25. showVolume only writes it for volumes up to
        // 15, while the fine bar takes any value.
        soundProgress.setMax(25);

        //--------------- Volume ----------------
        getStreamVolumeLevel(this, true, audioManager);

        // Raw touches go to PlayerTouchListener, which is created with its own mode code.
        playerView.setOnTouchListener(new PlayerTouchListener(1, this));

        //---------------- gestion des boutons du contrôleur ------------------------------
        seekPlusIcon.setOnClickListener(new ControlButtonClickListener(this, 0));

        // Each control button gets a ControlButtonClickListener with a distinct int code,
        // including 7 for the fullscreen icon above.
        seekMinusIcon.setOnClickListener(new ControlButtonClickListener(this, 1));

        nextIcon.setOnClickListener(new ControlButtonClickListener(this, 2));

        previousIcon.setOnClickListener(new ControlButtonClickListener(this, 3));

        lockIcon.setOnClickListener(new ControlButtonClickListener(this, 4));

        lockOnIcon.setOnClickListener(new ControlButtonClickListener(this, 5));

        longVideoIcon.setOnClickListener(new ControlButtonClickListener(this, 6));
        controllerView.setOnApplyWindowInsetsListener(new InsetsListener(this, 1));

        // Stored statically so code outside this instance can reach the fragment manager.
        fragmentManager = getSupportFragmentManager();

        //-----------contrôleur de lecture------------
        playbackController = new PlayerController(this, getIntent(), playerView, nextIcon, previousIcon);

        // Previous and next are shown only for the "video", "audios" and "notification" actions.
        // savePlaybackState treats that same set as playlist playback.
        if (playbackController.action().equals("video") || playbackController.action().equals("audios") || playbackController.action().equals("notification")) {
            previousIcon.setVisibility(View.VISIBLE);
            nextIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * While locked, the lock layout follows the requested visibility and every other control is
     * forced to GONE. Unlocking hides the lock layout instead.
     */
    public final void setControlsVisible(int visible) {

        if (isScreenLocked) {
            layoutLockOn.setVisibility(visible);
            setControlsViewsVisible(View.GONE);
        } else {
            layoutLockOn.setVisibility(View.GONE);
            setControlsViewsVisible(visible);
        }
    }

    /**
     * The bottom bar, icons, view layout and ad layout are only changed when backgroundPlayAllowed
     * is true. Otherwise they keep their current visibility.
     */
    public final void setControlsViewsVisible(int visible) {
        findViewById(R.id.exo_controls_background).setVisibility(visible);
        findViewById(R.id.topAppBarPlay).setVisibility(visible);

        if (playbackController.backgroundPlayAllowed) {
            findViewById(R.id.exo_bottom_bar).setVisibility(visible);
            findViewById(R.id.iconsPlay).setVisibility(visible);
            findViewById(R.id.layout_View).setVisibility(visible);
            findViewById(R.id.layout_ad).setVisibility(visible);
        }
    }

    /**
     * Unlocked screens always allow gestures. Locked screens allow them unless the "kayIsLock"
     * preference is false, and that preference defaults to true.
     */
    public final boolean gesturesAllowed() {
        if (isScreenLocked) {
            return MainActivity.preferences.getBoolean("kayIsLock", true);
        }
        return true;
    }


    /**
     * Only changes the clock and timer labels while the controller is not fully visible. Both
     * default to hidden, and INVISIBLE keeps their layout space.
     */
    public final void updateTimeVisibility() {
        if (playbackController != null) {
            if (!playerView.isControllerFullyVisible()) {

                // Affichage des temps selon préférences utilisateur
                if (MainActivity.preferences.getBoolean("kayIsHour", false)) {
                    hourText.setVisibility(View.VISIBLE);
                } else {
                    hourText.setVisibility(View.INVISIBLE);
                }

                if (MainActivity.preferences.getBoolean("kayIsTimerVideo", false)) {
                    timeText.setVisibility(View.VISIBLE);
                } else {
                    timeText.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Sauvegarde la position de lecture actuelle et démarre MainService
     * lorsque l'option correspondante est cochée.
     *
     * @param playlistIndex Index de la vidéo dans la playlist à sauvegarder.
     */
    public final void saveResumePosition(int playlistIndex) {
        // Nothing is saved and no service is started unless the background switch is checked.
        if (playbackController.backgroundSwitch.isChecked()) {

            // Récupère la position actuelle de lecture
            final long currentPosition = playbackController.player.getCurrentPosition();

            // Sauvegarde de la position de reprise dans les préférences partagées
            SharedPreferences.Editor editor = MessagingPrefs.getInstance(this).prefs.edit();
            // SharedPreferences.apply updates the in-memory values right away and writes to disk
            // later. This means the service started below can already read them.
            editor.putLong("position", currentPosition);    // Position précise de la lecture
            editor.putInt("position1", playlistIndex);      // Index de la vidéo
            editor.apply();

            // With the sleep switch on, sleepSecondsLeft is passed on. Otherwise the sleep
            // notification is cleared with 0/false.
            if (playbackController.sleepSwitch.isChecked()) {
                MessagingPrefs.getInstance(this).setSleepNotification(playbackController.sleepSecondsLeft, true);
            } else {
                MessagingPrefs.getInstance(this).setSleepNotification(0, false);
            }

            // The service is started after the preferences and the sleep notification state are
            // written. onResume and onStart stop it again.
            final Intent serviceIntent = new Intent(this, MainService.class);
            startService(serviceIntent);
        }
    }

    /**
     * Only runs from Android 7.0 on. Scaling errors that throw IllegalArgumentException are
     * printed and otherwise ignored.
     */
    public final void setVideoScale(float scale) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            View videoSurface = playerView.getVideoSurfaceView();
            try {
                videoSurface.setScaleX(scale);
                videoSurface.setScaleY(scale);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public final void updateSubtitleSize(int orientation) {

        SubtitleView sub = playerView.getSubtitleView();

        if (sub != null) {

            // 0.0533 is ExoPlayer's default subtitle text fraction, and it is used unchanged in
            // landscape.
            float fraction = 0.0533f;

            if (orientation != Configuration.ORIENTATION_LANDSCAPE) {

                DisplayMetrics metrics = getResources().getDisplayMetrics();

                // Taking the long-to-short ratio keeps it at 1 or more, so the text can only
                // shrink. A 1080×2400 portrait screen gives 2.22, so the fraction becomes about
                // 0.024.
                float ratio = (float) metrics.heightPixels / (float) metrics.widthPixels;

                if (ratio < 1.0f) ratio = 1.0f / ratio;

                fraction = fraction / ratio;
            }

            sub.setFractionalTextSize(fraction);
        }
    }

    /**
     * Returns the largest uniform scale that still fits the video surface inside the screen, by
     * taking the smaller of the height and width ratios. With a 1080-pixel screen height, a
     * 2400-pixel width and a 1920×800 surface, the ratios are 1.35 and 1.25, so the result is
     * 1.25.
     */
    public final float getVideoFitScale() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        float screenHeight = metrics.heightPixels;
        View videoSurfaceView = playerView.getVideoSurfaceView();
        Objects.requireNonNull(videoSurfaceView);
        return Math.min(screenHeight / videoSurfaceView.getHeight(),
                (float) BaseGestureListener.getScreenWidth(this) / playerView.getVideoSurfaceView().getWidth());
    }

    /**
     * Only hides the controller. When it is not fully visible, nothing happens and the counters
     * are left as they are.
     */
    @Override
    public final void togglePlaybackControls() {
        // Only the right, center and left tap counters are reset. The last-seen counts are left
        // as they are.
        if (playerView.isControllerFullyVisible()) {
            playerView.hideController();
            rightTapCount = 0;
            centerTapCount = 0;
            leftTapCount = 0;
        }
    }

    /**
     * Ignored while the brightness or volume overlay is showing. Each call moves 2 seconds, and
     * the offset text is only updated when the move does not hit an end. For example, at 99 000 ms
     * of 100 000 the seek goes to 100 000 and the offset stays unchanged.
     */
    @Override
    public final void onSeek(boolean seekForward) {
        if (playbackController.player != null && lightsSoundLayout.getVisibility() != View.VISIBLE) {
            if (seekForward) {
                if (playbackController.player.getCurrentPosition() + 2000 < playbackController.player.getDuration()) {
                    playbackController.player.seekTo(5, playbackController.player.getCurrentPosition() + 2000);
                    adjustSeekOffset(0);
                } else {
                    playbackController.player.seekTo(5, playbackController.player.getDuration());
                }
            } else {
                if (playbackController.player.getCurrentPosition() - 2000 > 0) {
                    playbackController.player.seekTo(5, playbackController.player.getCurrentPosition() - 2000);
                    adjustSeekOffset(1);
                } else {
                    playbackController.player.seekTo(5, 0);
                }
            }
            // The seek offset text is shown only while the controller is hidden, so it does not
            // overlap the seek bar.
            if (!playerView.isControllerFullyVisible()) seekbarText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * From Android 12 on, the system bars are shown or hidden through WindowInsetsController.
     * Older versions use the system UI flags, where the visible set keeps the stable fullscreen
     * layout so content does not jump, and the hidden set adds sticky immersive mode.
     */
    public final void setSystemBarsVisible(boolean visible) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Window window = this.getWindow();
            if (window == null) return;

            WindowInsetsController controller = window.getInsetsController();
            if (controller == null) return;

            if (visible) {
                controller.show(WindowInsets.Type.systemBars());
            } else {
                controller.hide(WindowInsets.Type.systemBars());
            }
        } else {
            playerView.setSystemUiVisibility(
                    visible
                            ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            : View.SYSTEM_UI_FLAG_LOW_PROFILE |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    /**
     * Keeps the UI consistent after rotation or a size change: it sets the fullscreen icon,
     * reloads the banner, closes the settings dialog, resizes the subtitles and recomputes the
     * subtitle side margins for letterboxing.
     */
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // Any orientation other than landscape or portrait leaves the icon and isFullscreen as
        // they were.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullscreenIcon.setImageResource(R.drawable.ic_fullscreen_exit_fill0_wght400_grad0_opsz48);
            isFullscreen = true;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            fullscreenIcon.setImageResource(R.drawable.ic_fullscreen_fill0_wght400_grad0_opsz48);
            isFullscreen = false;
        }

        if (playbackController != null) {
            playbackController.loadBanner();
            if (playbackController.settingsDialog.isShowing()) {
                playbackController.settingsDialog.dismiss();
            }
        }

        int sdk = Build.VERSION.SDK_INT;

        if (sdk >= Build.VERSION_CODES.N) {
            PackageManager pm = getPackageManager();
            // isInPictureInPictureMode is only called when PiP is supported, thanks to
            // short-circuit evaluation. Otherwise subtitles are always resized.
            boolean isPipSupported = sdk >= Build.VERSION_CODES.O
                    && pm.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);

            boolean showSubtitles = !isPipSupported || !isInPictureInPictureMode();

            if (showSubtitles) {
                updateSubtitleSize(newConfig.orientation);
            }
        }

        if (playbackController != null) {

            ExoPlayer player = playbackController.player;
            // ExoPlayer's check that the player is being accessed from its application thread.
            player.verifyApplicationThread();

            Format videoFormat = player.videoFormat;
            if (videoFormat != null) {

                // Rotation is already taken into account, so a portrait clip gives a ratio below
                // 1.
                Rational aspectRatio = getVideoAspectRatio(videoFormat);

                // Garantit que la vidéo est "letter-boxed" dans la zone de lecture.
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // Android's Rational reduces to lowest terms, so 1920×1080 becomes 16/9.
                Rational displayRatio = new Rational(metrics.widthPixels, metrics.heightPixels);
                int letterBox = 0;
                // Margins are only added in landscape when the display is wider than the video. In
                // every other case letterBox stays 0 and the margins are cleared.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE &&
                        displayRatio.floatValue() > aspectRatio.floatValue()) {
                    // Nous avons besoin de "letterboxing".
                    int height = metrics.heightPixels;
                    // For example, a 2400×1080 display with a 16/9 video gives 1080 / 9 = 120, a
                    // width of 16 × 120 = 1920, and margins of (2400 − 1920) / 2 = 240 on each
                    // side. The integer division truncates.
                    int sampleHeight = height / aspectRatio.getDenominator();
                    int width = aspectRatio.getNumerator() * sampleHeight;
                    letterBox = (metrics.widthPixels - width) / 2;
                }

                // On obtient la vue de sous-titres depuis le playerView
                SubtitleView subtitleView = playerView.getSubtitleView();
                Objects.requireNonNull(subtitleView);

                // On réinitialise le padding pour éviter les décalages précédents
                subtitleView.setPadding(0, 0, 0, 0);

                // On adapte les marges selon le letterboxing
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) subtitleView.getLayoutParams();

                // On applique une marge horizontale en fonction du letterboxing
                params.setMargins(letterBox, 0, letterBox, 0);

                // On réapplique les nouveaux paramètres de layout
                subtitleView.setLayoutParams(params);

            }
        }

        int orientation = getResources().getConfiguration().orientation;

        try {
            // Récupère la valeur de la rotation automatique
            Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Ads are stopped first, and the playback state is saved before releasePlayer because saving
     * reads the player's current position. A receiver left over from picture-in-picture is
     * unregistered last.
     */
    @Override
    public final void onDestroy() {

        PlayerController controller = playbackController;
        if (controller != null && controller.bannerView != null) {
            controller.bannerView.destroy();
        }

        if (playbackController != null) {
            playbackController.adTimersActive = false;
        }

        savePlaybackState();
        playbackController.releasePlayer();
        // A screen closed while still in picture-in-picture never got the exit that unregisters
        // the receiver.
        if (pipReceiver != null) {
            unregisterReceiver(pipReceiver);
            pipReceiver = null;
        }
        super.onDestroy();
    }

    public final void savePlaybackState() {
        int index = 0;

        if (playbackController.action().equals("video") || playbackController.action().equals("audios") || playbackController.action().equals("notification")) {
            index = playbackController.position;
        } else if (playbackController.sourceUri().toString().startsWith("content://")) {
            // The static playlist is cleared before the single item is added, so index 0 points to
            // this video.
            PlayerController.playlist.clear();
            VideoItem tempVideo = new VideoItem();
            tempVideo.name = playbackController.itemName;
            tempVideo.uri = playbackController.sourceUri();
            PlayerController.playlist.add(tempVideo);
        } else return;

        // Whether anything is written still depends on the background switch, which
        // saveResumePosition checks.
        saveResumePosition(index);
    }

    /**
     * Up to Android M, the save work runs here. On later versions onStop does the same work
     * instead.
     */
    @Override
    public final void onPause() {
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            if (playbackController != null) {
                if (playbackController.bannerView != null) {
                    playbackController.bannerView.pause();
                }
            }
            if (playbackController != null) playbackController.adTimersActive = false;
            savePlaybackState();
            // wasPlaying is captured before savePosition so that onResume can decide whether to
            // restart playback.
            wasPlaying = playbackController.player.isPlaying();
            playbackController.savePosition();
        }
        super.onPause();
    }

    /**
     * layoutType 1 shows the sound panel and 2 shows the brightness panel, each hiding the other;
     * other values leave both panels as they are. VISIBLE hides the player controls and GONE
     * restores them, while INVISIBLE leaves the controls unchanged.
     */
    public final void setLayoutVisibility(int visibility, int layoutType) {

        lightsSoundLayout.setVisibility(visibility);

        if (layoutType == 1) { //son
            soundLayout.setVisibility(visibility);
            lightsLayout.setVisibility(View.INVISIBLE);
        } else if (layoutType == 2) { // luminosité
            lightsLayout.setVisibility(visibility);
            soundLayout.setVisibility(View.INVISIBLE);
        }

        if (visibility == View.VISIBLE) {
            setControlsVisible(View.GONE);
        } else if (visibility == View.GONE) {

            setControlsVisible(View.VISIBLE);
        }
    }

    /**
     * For a 1920×1080 stream tagged with a 90-degree rotation, width and height are swapped, which
     * gives 1080/1920. That is stored reduced as 9/16.
     */
    public static Rational getVideoAspectRatio(Format videoFormat) {
        Rational aspectRatio;

        boolean portrait = videoFormat.rotationDegrees == 90 || videoFormat.rotationDegrees == 270;
        final int swappedWidth = portrait ? videoFormat.height : videoFormat.width;
        final int swappedHeight = portrait ? videoFormat.width : videoFormat.height;

        aspectRatio = new Rational(swappedWidth, swappedHeight);

        return aspectRatio;
    }

    /**
     * Each call adds or removes 2 seconds of displayed offset. Only positive values need an
     * explicit "+", since ints already print their "-". Three backward calls from 0 show "-6"
     * followed by the time line. Other direction values are ignored.
     */
    public final void adjustSeekOffset(int direction) {
        switch (direction) {
            case 0:
                seekOffsetSeconds += 2;
                seekbarText.setText("+" + seekOffsetSeconds + getProgressSuffix());
                break;
            case 1:
                seekOffsetSeconds -= 2;
                seekbarText.setText(seekOffsetSeconds + getProgressSuffix());
                break;
        }
    }

    /**
     * Puts the position and duration on a second line below the offset number.
     */
    public final String getProgressSuffix() {
        return "\n" + getTimeText();
    }

    /**
     * Both values go through formatDuration, for example "01:05/12:30".
     */
    public final String getTimeText() {

        long position = playbackController.player.getCurrentPosition();
        long duration = playbackController.player.getDuration();

        return formatDuration(position) + "/" + formatDuration(duration);
    }

    // Méthode pour réinitialiser les compteurs de tapotage
    public final void resetTapCounters() {
        // Unlike togglePlaybackControls, this also clears the last-seen left and right counts and
        // hides the tap overlay container.
        rightTapCount = 0;  // Réinitialiser le compteur du tiers droit
        centerTapCount = 0;  // Réinitialiser le compteur du milieu
        leftTapCount = 0;  // Réinitialiser le compteur du tiers gauche
        lastLeftTapCount = 0;  // Réinitialiser le dernier compte à gauche
        lastRightTapCount = 0;  // Réinitialiser le dernier compte à droite
        onClickLayout.setVisibility(View.GONE);  // Masquer le layout de tapotage
    }

    /**
     * Shows a level that can be above the system maximum. For example, with a stream maximum of 15
     * and a boost step of 5, the value is 20: the text and fine bar show 20, while the coarse bar,
     * which is only updated up to 15, keeps its last value.
     */
    public final void showVolume(int volume) {
        // Mise à jour de l'icône et gestion de la progression du volume
        if (volume > 0) {
            soundText.setText(String.valueOf(volume));
            soundProgressFine.setProgress(volume);
            if (volume <= 15) {
                soundProgress.setProgress(volume);
            }
            volumeIcon.setImageResource(R.drawable.ic_volume_up_fill0_wght400_grad0_opsz48);  // Icône pour un volume actif
        } else {
            volumeIcon.setImageResource(R.drawable.ic_volume_off_fill0_wght400_grad0_opsz48);  // Icône pour le mode silencieux
            soundText.setText("0");  // Texte affiché à 0 pour le volume
            soundProgressFine.setProgress(0);  // Réinitialisation de la barre de progression du volume
            soundProgress.setProgress(0);  // Réinitialisation de la barre de progression générale
        }

        // Incrémentation du compteur de changements de volume
        volumeChangeCount++;

        // Seul le premier changement planifie la tâche différée
        if (volumeChangeCount <= 1) {

            // Only the call that brings the change count to 1 copies it and schedules the 500 ms
            // timer task. While the count stays above 1, later calls just add to it.
            volumeRepeatCount = volumeChangeCount;

            mainHandler.postDelayed(new PlayerTimerTask(this, 3), 500);  // Délai de 500ms
        }
    }

    /**
     * Up to Android M, onResume mirrors onStart: it resumes the banner only when the controller is
     * visible, restores the time labels, restarts playback if it was playing, reactivates the ad
     * timers and stops the background service.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            if (playerView != null && playerView.isControllerFullyVisible()) {
                if (playbackController != null) {
                    if (playbackController.bannerView != null) {
                        playbackController.bannerView.resume();
                    }
                }
            }

            // Gestion de l'affichage du temps
            updateTimeVisibility();

            // Gérer l'état de lecture: si la lecture était active, démarrer à nouveau
            if (wasPlaying) {
                playbackController.initPlayer();
            }

            if (playbackController != null) playbackController.adTimersActive = true;

            // Arrêter MainService
            final Intent intent = new Intent(this, MainService.class);
            // The activity is in the foreground again, so the background playback service started
            // by saveResumePosition is stopped.
            stopService(intent);
        }
    }

    /**
     * Above Android M, onStart does the foreground restore work instead of onResume, since those
     * versions keep the activity visible while paused, for example in multi-window.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            if (playerView != null && playerView.isControllerFullyVisible()) {
                if (playbackController != null) {
                    if (playbackController.bannerView != null) {
                        playbackController.bannerView.resume();
                    }
                }
            }

            // Gestion de l'affichage du temps
            updateTimeVisibility();

            // Gérer l'état de lecture: si la lecture était active, démarrer à nouveau
            if (wasPlaying) {
                if (playbackController != null) {
                    playbackController.initPlayer();
                }
            }

            if (playbackController != null) playbackController.adTimersActive = true;

            // Arrêter MainService
            final Intent intent = new Intent(this, MainService.class);
            stopService(intent);
        }
    }

    /**
     * Above Android M, the state is saved here rather than in onPause. savePlaybackState may start
     * MainService before wasPlaying is recorded.
     */
    @Override
    public final void onStop() {
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            if (playbackController != null) {
                if (playbackController.bannerView != null) {
                    playbackController.bannerView.pause();
                }
            }
            savePlaybackState();
            wasPlaying = playbackController.player.isPlaying();
            playbackController.savePosition();
            if (playbackController != null) playbackController.adTimersActive = false;
        }
        super.onStop();
    }

    /**
     * Without a loaded interstitial, the activity finishes, and onDestroy then saves the state and
     * releases the player.
     */
    @Override
    public final void onBackPressed() {
        // With an interstitial loaded, Back calls refreshPlayer, shows the ad and pauses the banner
        // instead of finishing.
        if (playbackController != null && playbackController.interstitialAd != null) {
            playbackController.pause();
            playbackController.interstitialAd.show(this);
            if (playbackController.bannerView != null) {
                playbackController.bannerView.pause();
            }
        } else {
            finish();
        }
    }

    /**
     * Raises or lowers media volume by one step, and adds up to 10 loudness boost steps once the
     * stream is at its maximum. For example, with a maximum of 15: at 15 with step 0, a fresh
     * raise sets step 1, a gain of 200 and a display of 16. A lower then returns to step 0 and a
     * display of 15, and the enhancer is disabled at the end. A further lower takes the system
     * path down to 14. force posts the overlay hide 800 ms later.
     */
    public final void adjustVolume(@NonNull Context context, @NonNull AudioManager audioManager, boolean raiseVolume, boolean allowRepeat, boolean force) {
        int currentStep;
        // The sound overlay is shown first, and setLayoutVisibility hides the player controls
        // while it is visible.
        setLayoutVisibility(View.VISIBLE, 1);
        int currentVolume = getStreamVolumeLevel(context, false, audioManager);
        int maxVolume = getStreamVolumeLevel(context, true, audioManager);
        // Below the maximum no boost is kept, so the step is cleared before the decision below.
        if (currentVolume != maxVolume) {
            volumeStep = 0;
        }
        LoudnessEnhancer loudnessEnhancer = playbackController.loudnessEnhancer;
        if (loudnessEnhancer == null) {
            // Without an enhancer, the step can never rise. It can still fall if it was left above
            // 0.
            allowRepeat = false;
        }
        // The boost branch is used at maximum volume when raising, or when lowering while a boost
        // is active.
        if (currentVolume == maxVolume && (volumeStep != 0 || raiseVolume)) {
            if (allowRepeat && raiseVolume && volumeStep < 10) {
                currentStep = volumeStep + 1;
                volumeStep = currentStep;
            } else if (!raiseVolume && (currentStep = volumeStep) > 0) {
                volumeStep = currentStep - 1;
            }
            if (loudnessEnhancer != null) {
                try {
                    // LoudnessEnhancer target gain is in millibels, so each step adds 2 dB and
                    // step 10 gives 20 dB. Errors from the effect are printed and otherwise
                    // ignored.
                    loudnessEnhancer.setTargetGain(volumeStep * 200);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            showVolume(maxVolume + volumeStep);
        } else {
            if (loudnessEnhancer != null) {
                loudnessEnhancer.setEnabled(false);
            }
            // Below the maximum, or when lowering from the maximum with no boost active, this path
            // turns the enhancer off and moves the system volume by one step.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, raiseVolume ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            int currentVolume2 = getStreamVolumeLevel(context, false, audioManager);
            // The streak grows only for raise requests that left the level unchanged, and any
            // lower or any change resets it.
            if (!raiseVolume || currentVolume != currentVolume2) {
                volumeRepeatStreak = 0;
            } else {
                volumeRepeatStreak++;
            }
            // From the fifth raise in a row that left the level unchanged, a raise with
            // FLAG_SHOW_UI is sent whenever the raw stream volume differs from the value returned
            // by AudioManagerCompat.b. This also shows the system volume panel.
            if (volumeRepeatStreak > 4) {

                int minVolume = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? AudioManagerCompat.b(audioManager) : 0;
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != minVolume) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                } else {
                    showVolume(currentVolume2);
                }
            } else {
                showVolume(currentVolume2);
            }
        }
        // The enhancer ends up on only when a boost step is active, whichever branch ran.
        if (loudnessEnhancer != null) {
            loudnessEnhancer.setEnabled(volumeStep > 0);
        }

        // Direct callers pass force as true, so the overlay is scheduled to hide 800 ms after the
        // last change.
        if (force) {
            playerView.postDelayed(volumeHideRunnable, 800);
        }
    }

    /**
     * Schedules the overlay hide after input stops. Volume keys use 800 ms and consume the event,
     * while seek keys use 1000 ms and continue to the superclass. Repeated posts of the same
     * runnable are all cleared by the removeCallbacks in onKeyDown.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        Runnable runnable = volumeHideRunnable;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                playerView.postDelayed(runnable, 800);

                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                playerView.postDelayed(runnable, 1000);

                break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            case KeyEvent.KEYCODE_BUTTON_L1:
            case KeyEvent.KEYCODE_BUTTON_R1:
                playerView.postDelayed(runnable, 1000);

                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        // Mouse-wheel events change the volume and are consumed. A positive vertical scroll raises
        // it, and a scroll larger than one unit allows a boost step.
        if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0) {
            if (event.getAction() == MotionEvent.ACTION_SCROLL) {
                float verticalScroll = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
                boolean raiseVolume = verticalScroll > 0.0f;
                boolean repeat = Math.abs(verticalScroll) > 1.0f;
                adjustVolume(this, audioManager, raiseVolume, repeat, true);
                return true;
            }
        } else if ((event.getSource() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK &&
                event.getAction() == MotionEvent.ACTION_MOVE) {
            // For joysticks, the RZ sample with the largest magnitude is picked from the current
            // value and the batched history, so a brief full deflection between frames is not
            // lost.
            float value = event.getAxisValue(MotionEvent.AXIS_RZ);
            for (int i = 0; i < event.getHistorySize(); i++) {
                float historicalValue = event.getHistoricalAxisValue(MotionEvent.AXIS_RZ, i);
                if (Math.abs(historicalValue) > Math.abs(value)) {
                    value = historicalValue;
                }
            }
            // Only a full deflection of exactly ±1 changes the volume, and a negative value raises
            // it. The event still goes on to the superclass.
            if (Math.abs(value) == 1f) {
                boolean raiseVolume = value < 0;
                adjustVolume(this, audioManager, raiseVolume, true, true);
            }
        }
        return super.onGenericMotionEvent(event);
    }

    /**
     * Entering PiP hides the ad countdown layout and controls, stops the ad timers, doubles the
     * subtitle fraction, resets the video scale and registers the "media_control" receiver.
     * Leaving PiP reverses these steps and then either hides the system bars during playback or
     * shows the controller.
     */
    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, @NonNull Configuration newConfig) {

        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

        if (isInPictureInPictureMode) {

            if (playbackController.adCountdownSeconds > 0)
                findViewById(R.id.layout_ad_on).setVisibility(View.GONE);

            if (playbackController != null) {
                playbackController.adTimersActive = false;
            }
            playerView.hideController();
            SubtitleView sub = playerView.getSubtitleView();
            if (sub != null) {
                // 0.1066 is twice the default subtitle fraction, which keeps captions readable in
                // the small window.
                sub.setFractionalTextSize(0.1066f);
            }

            // Any pinch zoom is cleared so the whole frame fits the PiP window.
            setVideoScale(1f);

            // The receiver lives only while in picture-in-picture and is unregistered on exit, or at
            // destroy.
            // Clearing the field prevents a second unregister.
            pipReceiver = new PipReceiver(13, this);
            // Android 13 and later require an explicit export flag. The receiver is registered as
            // not exported, so only broadcasts from within the app reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(pipReceiver, new IntentFilter("media_control"), Context.RECEIVER_NOT_EXPORTED);
            else registerReceiver(pipReceiver, new IntentFilter("media_control"));

        } else {

            if (playbackController.adCountdownSeconds > 0)
                findViewById(R.id.layout_ad_on).setVisibility(View.VISIBLE);

            if (playbackController != null) {
                playbackController.adTimersActive = true;
            }

            // The full-size subtitle fraction is restored for the current orientation.
            updateSubtitleSize(getResources().getConfiguration().orientation);

            if (pipReceiver != null) {

                unregisterReceiver(pipReceiver);
                pipReceiver = null;
            }

            // The controller may show itself again automatically after leaving PiP.
            playerView.setControllerAutoShow(true);

            ExoPlayer player = playbackController.player;

            if (player != null) {

                // Playback that is still running returns to immersive mode; when paused, the
                // controller is shown instead.
                if (player.isPlaying()) {

                    setSystemBarsVisible(false);
                } else {

                    playerView.showController(playerView.shouldShowControllerIndefinitely());
                }
            }

        }
    }

}
