// Stands in for MediaControllerCompat's implementation: media-button key events reach the session's callback.
package android.support.v4.media.session;

import android.view.KeyEvent;

public final class g_2 {
    public final k_2 session;

    public g_2(k_2 session) {
        this.session = session;
    }

    public final boolean dispatchMediaButtonEvent(KeyEvent event) {
        k_2.Callback callback = session.sessionCallback;
        if (callback == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        PlaybackStateCompat state = ((p_2) session.D).state;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                callback.onPlay();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                callback.onPause();
                return true;
            // Here one press toggles play and pause at once, and supported actions are not
            // checked; androidx waits to catch a double tap, which skips to next.
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                if (state != null && state.state == PlaybackStateCompat.STATE_PLAYING) {
                    callback.onPause();
                } else {
                    callback.onPlay();
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                callback.onSkipToNext();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                callback.onSkipToPrevious();
                return true;
            default:
                return false;
        }
    }
}
