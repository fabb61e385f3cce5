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

    /** setMediaButtonReceiver. */
    public final void h(Object receiver) {
        mediaButtonReceiver = receiver;
    }

    /** setPlaybackState. */
    public final void d(PlaybackStateCompat state) {
        this.state = state;
    }

    /** getSessionToken: the session itself identifies it. */
    public final Object c() {
        return this;
    }

    /** setMetadata. */
    public final void g(MediaMetadataCompat metadata) {
        this.metadata = metadata;
    }
}
