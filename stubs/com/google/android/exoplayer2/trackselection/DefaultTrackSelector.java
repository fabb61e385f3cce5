// Stands in for ExoPlayer's DefaultTrackSelector with its Parameters: it keeps its parameters and audio attributes.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;
import com.google.android.exoplayer2.audio.AudioAttributes;

public final class DefaultTrackSelector {
    public final Object lock = new Object();
    public DefaultTrackSelector.Parameters parameters = new DefaultTrackSelector.Parameters(new DefaultTrackSelector.Parameters.Builder(null));
    public AudioAttributes audioAttributes;

    /**
     * The context is ignored; ExoPlayer's constructor derives its default parameters from it.
     */
    public DefaultTrackSelector(Context context) {
    }

    /**
     * Only stores the parameters; ExoPlayer's selector also triggers a new track selection when
     * they change.
     */
    public final void setParameters(DefaultTrackSelector.Parameters parameters) {
        synchronized (lock) {
            this.parameters = parameters;
        }
    }

    public final DefaultTrackSelector.Parameters.Builder buildUponParameters() {
        synchronized (lock) {
            return new DefaultTrackSelector.Parameters.Builder(parameters);
        }
    }

    public final void setAudioAttributes(AudioAttributes attributes) {
        audioAttributes = attributes;
    }

    /** DefaultTrackSelector.Parameters. */
    public static final class Parameters {
        public final boolean enabled;
        public final String[] preferredAudioLanguages;

        public Parameters(Builder builder) {
            this.enabled = builder.enabled;
            this.preferredAudioLanguages = builder.preferredAudioLanguages.clone();
        }

        /** DefaultTrackSelector.Parameters.Builder. */
        public static final class Builder {
            public boolean enabled;
            public String[] preferredAudioLanguages = new String[0];

            public Builder(Parameters parameters) {
                if (parameters != null) {
                    enabled = parameters.enabled;
                    preferredAudioLanguages = parameters.preferredAudioLanguages.clone();
                }
            }
        }
    }
}
