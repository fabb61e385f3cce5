// Stands in for MediaSessionCompat's session implementation: it keeps the published state and metadata.
package android.support.v4.media.session;

import android.support.v4.media.MediaMetadataCompat;

public final class p_2 {
    public PlaybackStateCompat state;
    public MediaMetadataCompat metadata;
    public boolean handlesButtons;
    public Object mediaButtonReceiver;

    /** setFlags (media buttons and transport controls). */
    public final void i() {
        handlesButtons = true;
    }

    public final void setMediaButtonReceiver(Object receiver) {
        mediaButtonReceiver = receiver;
    }

    public final void setPlaybackState(PlaybackStateCompat state) {
        this.state = state;
    }

    /** getSessionToken: the session itself identifies it. */
    public final Object getSessionToken() {
        return this;
    }

    public final void setMetadata(MediaMetadataCompat metadata) {
        this.metadata = metadata;
    }
}
