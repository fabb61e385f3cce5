// Stands in for ExoPlayer's listener lambda that reports new audio attributes (kind 12: onAudioAttributesChanged).
package lambdas;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AudioAttributesEvent implements ListenerSet.Event {
    public final int kind;
    public final Object value;

    public AudioAttributesEvent(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        // Listeners that are not a Player.Listener are skipped here, where ExoPlayer's lambda
        // would throw on the cast.
        if (listener instanceof Player.Listener) {
            ((Player.Listener) listener).onAudioAttributesChanged((AudioAttributes) value);
        }
    }
}
