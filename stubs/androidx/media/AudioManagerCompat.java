// Stands in for androidx media's AudioManagerCompat: b is the music stream's minimum volume (API 28+).
package androidx.media;

import android.media.AudioManager;

public final class AudioManagerCompat {
    private AudioManagerCompat() {
    }

    public static int b(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }
}
