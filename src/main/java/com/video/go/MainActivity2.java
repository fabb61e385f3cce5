/*
 * Player screen that plays the intent's URI with ExoPlayer and lets the volume keys push loudness
 * beyond the system maximum. A LoudnessEnhancer is bound to the player's audio session, and an
 * audio-effect session broadcast announces that session to effect apps. In onKeyDown, once the
 * music stream is at its maximum, fresh up presses raise a static boost step of 200 mB each, up to
 * 10, and down presses lower it before the system volume is touched. Below the maximum the keys
 * adjust the system stream and the boost is dropped. The level is shown as the player view's
 * custom error message, and a delayed task is posted 800 ms later.
 */
package com.video.go;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.activity.SystemBarsHider;

import androidx.media.AudioManagerCompat;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.internal.ads.rv0;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import playback.DelayedTask;


import app.ui.ControllerVisibilityCallback;
import app.ui.InsetsListener;
import app.ui.PlayerListener;

import lists.ImmutableLists;

public class MainActivity2 extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        playerView = findViewById(R.id.player_view);
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);

        MediaItem.Builder itemBuilder = new MediaItem.Builder();
        // The intent's data URI is the only media source.
        itemBuilder.uri = getIntent().getData();
        MediaItem mediaItem = itemBuilder.build();

        // Passing true resets the position to the start of the new list; prepare and play then
        // start playback immediately.
        player.setMediaItems(ImmutableLists.of(mediaItem), true);
        player.prepare();
        player.play();

        playerView.setControllerVisibilityListener(new ControllerVisibilityCallback(this, 0));

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        /// LoudnessEnhancer.

        if (loudnessEnhancer != null) {
            loudnessEnhancer.release();
        }
        try {
            // The thread check guards the audioSessionId read. If creating the enhancer throws,
            // the exception is only printed, and onKeyDown treats a null enhancer as no boost
            // available.
            player.verifyApplicationThread();
            loudnessEnhancer = new LoudnessEnhancer(player.audioSessionId);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }


        // Announces this session to audio-effect apps with the movie content type; a
        // SecurityException from the broadcast is only printed.
        Intent effectIntent = new Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION);
        player.verifyApplicationThread();
        effectIntent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION,player.audioSessionId);
        effectIntent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME,getPackageName());
        effectIntent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MOVIE);

        try {
            sendBroadcast(effectIntent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }


        player.listeners.add(new PlayerListener(0,this));

        playerView.findViewById(R.id.exo_controller).setOnApplyWindowInsetsListener(new InsetsListener(this,0));



    }


/// LoudnessEnhancer.


    public ExoPlayer player;

    public StyledPlayerView playerView;



    public LoudnessEnhancer loudnessEnhancer;

    public AudioManager audioManager;
    /**
     * Boost level above the system maximum, from 0 to 10. It is static, so it outlives one
     * activity instance; onKeyDown clears it whenever the stream is below its maximum.
     */
    public static int volumeStep = 0;

    /**
     * Counts consecutive up presses that left the effective volume unchanged; any other press
     * resets it.
     */
    public int edgeHitCount = 0;
/// LoudnessEnhancer.

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Shows the new configuration's navigation value in a short toast.
        Toast.makeText(this, String.valueOf(newConfig.navigation), Toast.LENGTH_SHORT).show();

    }

    // The player and the enhancer on its audio session end with the screen.
    @Override
    public final void onDestroy() {
        player.release();
        if (loudnessEnhancer != null) {
            loudnessEnhancer.release();
        }
        super.onDestroy();
    }



    /// LoudnessEnhancer.

    public static int getEffectiveVolume(Context context, boolean max, AudioManager audioService) {
        // Returns the current music volume, or the maximum when max is true. On API 30 to 31 for
        // one device maker, a vendor sound manager found by reflection may report a volume
        // interval below 10. The vendor fine volume is then scaled by it: interval 5 gives a
        // maximum of 150 / 5 = 30, and a fine volume of 75 gives 15. Reflection failures,
        // non-Integer results or an interval of 0 (the division throws) fall back to the standard
        // AudioManager values.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.R && sdk <= Build.VERSION_CODES.S && Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
            try {
                Class<?> assistantClass = Class.forName("com.samsung.android.media.SemSoundAssistantManager");
                final Constructor<?> constructor = assistantClass.getConstructor(Context.class);

                Method getIntervalMethod = assistantClass.getDeclaredMethod("getMediaVolumeInterval");
                Object intervalResult = getIntervalMethod.invoke(constructor.newInstance(context));

                if (intervalResult instanceof Integer) {
                    int interval = (Integer) intervalResult;
                    if (interval < 10) {
                        Method getFineVolumeMethod = AudioManager.class.getDeclaredMethod("semGetFineVolume", int.class);
                        Object fineVolumeResult = getFineVolumeMethod.invoke(audioService, AudioManager.STREAM_MUSIC);
                        if (fineVolumeResult instanceof Integer) {
                            int fineVolume = (Integer) fineVolumeResult;
                            if (max) {
                                return 150 / interval;
                            }
                            return fineVolume / interval;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        if (max) {
            return audioService.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        return audioService.getStreamVolume(AudioManager.STREAM_MUSIC);
    }


    public final SystemBarsHider hideBarsTask = new SystemBarsHider(29,this);
    /**
     * Posted by onKeyDown 800 ms after each volume key press.
     */
    public final DelayedTask hideMessageTask = new DelayedTask(1);

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        AudioManager audioService;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioService = audioManager;
                boolean adjustUp = keyCode == KeyEvent.KEYCODE_VOLUME_UP;
                // Held-key repeats have a non-zero repeat count and never add a boost step; only a
                // fresh up press does.
                boolean firstPress = event.getRepeatCount() == 0;
                int current = getEffectiveVolume(this, false, audioService);
                int maximum = getEffectiveVolume(this, true, audioService);
                // Any press made below the maximum clears the boost.
                if (current != maximum) {
                    volumeStep = 0;
                }
                boolean canIncreaseGain = loudnessEnhancer != null;

                // Boost path: at the maximum, an up press, or any press while a boost is active; a
                // down press at the maximum with no boost takes the system path. With maximum 15
                // and step 2, a down press gives step 1, a gain of 200 mB and the message " 16".
                if (current == maximum && (volumeStep != 0 || adjustUp)) {


                    if ((firstPress && canIncreaseGain && adjustUp && volumeStep < 10)) {
                        volumeStep+=1;
                    } else if (!adjustUp && volumeStep > 0) {
                        volumeStep-=1;
                    }
                    if (canIncreaseGain) {
                        try {
                            // The gain is in millibels, so step 10 gives 2000 mB, which is 20 dB.
                            loudnessEnhancer.setTargetGain(volumeStep * 200); // Increase volume gain based on step number
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }

                    playerView.setCustomErrorMessage(" "+ (maximum+volumeStep));

                } else {
                    // The enhancer is switched off before the system volume changes; it is
                    // switched back on below only when volumeStep is above 0.
                    if (canIncreaseGain) {

                        loudnessEnhancer.setEnabled(false);
                    }

                    audioService.adjustStreamVolume(AudioManager.STREAM_MUSIC, adjustUp ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);

                    // Read again after the adjustment so that a press which changed nothing can be
                    // detected.
                    int newVolume = getEffectiveVolume(this, false, audioService);


                    int INCREMENT_MAX_RAISE = 4;
                    if (adjustUp && current == newVolume) {
                        edgeHitCount++;
                    } else {
                        edgeHitCount = 0;
                    }
                    // After more than 4 such presses, another raise is sent with the system volume
                    // UI shown, unless the stream volume equals the value from AudioManagerCompat.b (0 before API
                    // 28).
                    if (edgeHitCount > INCREMENT_MAX_RAISE) {
                        int systemVolume = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? AudioManagerCompat.b(audioService) : 0;
                        if (audioService.getStreamVolume(AudioManager.STREAM_MUSIC) != systemVolume) {
                            audioService.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                        } else {
                            playerView.setCustomErrorMessage((newVolume != 0) ? rv0.h(" ", newVolume) : "");
                        }
                    } else {
                        // A volume of 0 shows an empty message; otherwise the text comes from
                        // rv0.h with a space and the new volume.
                        playerView.setCustomErrorMessage((newVolume != 0) ? rv0.h(" ", newVolume) : "");
                    }
                }


                // Runs after both paths, so the enhancer is enabled exactly when a boost step is
                // active.
                if(loudnessEnhancer != null){
                    loudnessEnhancer.setEnabled(volumeStep > 0);
                }
                playerView.postDelayed(hideMessageTask, 800L);
                return true;
            // These four keys are consumed with no action, so the default handling never receives
            // them.
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_BUTTON_R2:
            case KeyEvent.KEYCODE_MEDIA_REWIND:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /// LoudnessEnhancer.

}
