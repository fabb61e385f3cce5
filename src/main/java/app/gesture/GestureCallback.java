package app.gesture;

/**
 * What a player screen does for the gestures BaseGestureListener recognises.
 */
public interface GestureCallback {
    /** One seek step of a horizontal swipe, forward when true. */
    void onSeek(boolean forward);

    /** A single tap on the video. */
    void togglePlaybackControls();
}
