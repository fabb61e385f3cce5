package app.gesture;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.WindowManager;

/**
 * Turns touches on the video into GestureCallback calls: a confirmed single tap toggles the
 * controls, and each horizontal swipe step of at least SEEK_STEP_DP seeks once in its direction.
 * Subclasses add pinch handling.
 */
public abstract class BaseGestureListener extends GestureDetector.SimpleOnGestureListener
        implements ScaleGestureDetector.OnScaleGestureListener {
    public static final float SEEK_STEP_DP = 20f;

    public final Context context;
    public final GestureCallback callback;
    /** Horizontal travel since the last seek step, in pixels. */
    public float scrollDistance;

    public BaseGestureListener(Context context, GestureCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Width of the default display in pixels. */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        scrollDistance = 0f;
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        callback.togglePlaybackControls();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Only mostly horizontal moves seek. distanceX is positive when the finger moves left,
        // which seeks back.
        if (Math.abs(distanceX) <= Math.abs(distanceY)) {
            return false;
        }
        scrollDistance += distanceX;
        float step = SEEK_STEP_DP * context.getResources().getDisplayMetrics().density;
        while (Math.abs(scrollDistance) >= step) {
            boolean forward = scrollDistance < 0f;
            callback.onSeek(forward);
            scrollDistance += forward ? step : -step;
        }
        return true;
    }
}
