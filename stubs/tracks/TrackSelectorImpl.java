// Stands in for ExoPlayer's DefaultTrackSelector: it keeps its parameters and audio attributes.
package tracks;

import android.content.Context;
import com.google.android.exoplayer2.audio.AudioAttributes;

public final class TrackSelectorImpl {
    public final Object lock = new Object();
    public SelectionParameters parameters = new SelectionParameters(new SelectionParametersBuilder(null));
    public AudioAttributes audioAttributes;

    public TrackSelectorImpl(Context context) {
    }

    public final void setParameters(SelectionParameters parameters) {
        synchronized (lock) {
            this.parameters = parameters;
        }
    }

    public final SelectionParametersBuilder buildUponParameters() {
        synchronized (lock) {
            return new SelectionParametersBuilder(parameters);
        }
    }

    public final void setAudioAttributes(AudioAttributes attributes) {
        audioAttributes = attributes;
    }
}
