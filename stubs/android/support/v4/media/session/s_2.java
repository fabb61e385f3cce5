// Stands in for androidx media's AudioManagerCompat: the music stream's minimum volume (API 28+).
package android.support.v4.media.session;

import android.media.AudioManager;

public final class s_2 {
    private s_2() {
    }

    public static int b(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }
}
