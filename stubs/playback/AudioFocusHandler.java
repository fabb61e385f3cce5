// Stands in for ExoPlayer's AudioFocusManager: asks the AudioManager for focus when playback wants to play.
package playback;

import android.content.Context;
import android.media.AudioManager;

public final class AudioFocusHandler {
    public final AudioManager audioManager;
    public w4.e_2 attributes;
    public boolean hasFocus;

    public AudioFocusHandler(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public final void setAudioAttributes(w4.e_2 attributes) {
        this.attributes = attributes;
    }

    /** updateAudioFocus(playbackState, playWhenReady): 1 play, -1 do not play. */
    public final int e(int playbackState, boolean playWhenReady) {
        return updateFocus(playbackState, playWhenReady);
    }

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
            hasFocus = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                    == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            return hasFocus ? 1 : -1;
        }
        return 1;
    }
}
