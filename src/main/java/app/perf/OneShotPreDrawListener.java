/*
 * Runs two actions once, just before a view's first draw, and then removes itself. Because
 * afterDrawAction is posted to the front of the queue and action is posted normally,
 * afterDrawAction runs first. The atomic view reference keeps this to a single trigger.
 */
package app.perf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

import app.metrics.TraceCallback;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Runnable action;
    public final Runnable afterDrawAction;
    public final AtomicReference pendingView;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public OneShotPreDrawListener(View view, TraceCallback action, TraceCallback afterDrawAction) {
        this.pendingView = new AtomicReference(view);
        this.action = action;
        this.afterDrawAction = afterDrawAction;
    }

    @Override
    public final boolean onPreDraw() {
        View view = (View) this.pendingView.getAndSet(null);
        if (view == null) {
            // Always returns true so the pending draw proceeds; false would cancel that frame.
            return true;
        }
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // Unlike a draw listener, a pre-draw listener can be removed from inside its own callback.
        viewTreeObserver.removeOnPreDrawListener(this);
        this.handler.post(this.action);
        this.handler.postAtFrontOfQueue(this.afterDrawAction);
        return true;
    }
}
