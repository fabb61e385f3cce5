// Stands in for ExoPlayer's AudioFocusManager: asks the AudioManager for focus when playback wants to play.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioManager;
import com.google.android.exoplayer2.audio.AudioAttributes;

public final class AudioFocusManager {
    public final AudioManager audioManager;
    public AudioAttributes attributes;
    public boolean hasFocus;

    public AudioFocusManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public final void setAudioAttributes(AudioAttributes attributes) {
        this.attributes = attributes;
    }

    /** updateAudioFocus(playbackState, playWhenReady): 1 play, -1 do not play. */
    @SuppressWarnings("deprecation")
    public final int updateFocus(int playbackState, boolean playWhenReady) {
        if (playbackState == 1 || !playWhenReady) {
            if (hasFocus && audioManager != null) {
                audioManager.abandonAudioFocus(null);
            }
            hasFocus = false;
            return playWhenReady ? 1 : -1;
        }
        if (attributes != null && !hasFocus && audioManager != null) {
            // No focus listener is passed, so a later loss of focus never pauses or ducks
            // playback, as it does in ExoPlayer.
            hasFocus = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                    == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            return hasFocus ? 1 : -1;
        }
        return 1;
    }
}
