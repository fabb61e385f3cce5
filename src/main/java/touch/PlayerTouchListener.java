package touch;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import app.ui.PlayerGestureListener;
import com.video.go.PlayActivity;
import com.video.go.PlayerActivity;

/**
 * Touch listener of the player views. Kind 1 serves PlayerActivity: it feeds the gesture and pinch
 * detectors, counts taps on the left (minus), centre and right (plus) thirds, and ends a swipe.
 * Kind 4 serves PlayActivity: it feeds the gesture detector and hides the seek overlay on release.
 */
public final class PlayerTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;
    public ScaleGestureDetector scaleDetector;
    /** Set once a second finger touches, so the gesture is not counted as a tap. */
    public boolean multiTouch;

    public PlayerTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        if (kind == 1) {
            PlayerActivity activity = (PlayerActivity) target;
            scaleDetector = new ScaleGestureDetector(activity, new PlayerGestureListener(activity, activity, activity, 1));
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1:
                return onPlayerTouch((PlayerActivity) target, view, event);
            default: {
                PlayActivity activity = (PlayActivity) target;
                activity.gestureDetector.onTouchEvent(event);
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // The running seek total belongs to one swipe.
                    activity.seekLayout.setVisibility(View.GONE);
                    activity.seekDelta = 0;
                }
                return true;
            }
        }
    }

    public boolean onPlayerTouch(PlayerActivity activity, View view, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        activity.gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                multiTouch = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                break;
            case MotionEvent.ACTION_UP:
                // onDown sets 3 (undecided); a swipe moves it to 1 (seek) or 2 (light/sound).
                if (activity.gestureState != 3) {
                    endSwipe(activity);
                } else if (!multiTouch && !scaleDetector.isInProgress()) {
                    onTap(activity, view, event.getX());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                endSwipe(activity);
                break;
        }
        return true;
    }

    /** Counts a tap on its third; an extra tap of a burst runs tapBurstRunnable at once. */
    public void onTap(PlayerActivity activity, View view, float x) {
        int width = view.getWidth();
        int count;
        if (x < width / 3f) {
            count = ++activity.leftTapCount;
        } else if (x > width * 2 / 3f) {
            count = ++activity.rightTapCount;
        } else {
            count = ++activity.centerTapCount;
        }
        activity.playerView.removeCallbacks(activity.tapBurstRunnable);
        if (count > 1) {
            activity.tapBurstRunnable.run();
        } else if (!activity.playerView.isControllerFullyVisible()) {
            // A lone tap shows the controller once the double-tap time has passed. With the
            // controller shown, the gesture detector's single tap hides it instead.
            activity.playerView.postDelayed(activity.tapBurstRunnable, ViewConfiguration.getDoubleTapTimeout());
        }
    }

    public void endSwipe(PlayerActivity activity) {
        if (activity.pausedForSeek) {
            activity.pausedForSeek = false;
            activity.playbackController.initPlayer();
        }
        activity.seekbarText.setVisibility(View.GONE);
        if (activity.lightsSoundLayout.getVisibility() == View.VISIBLE) {
            activity.setLayoutVisibility(View.GONE, 0);
        }
        activity.playerView.setControllerAutoShow(true);
        activity.gestureState = 3;
    }
}
