/*
 * Runs an action on the main thread once, at the first draw of a view. The view sits in an atomic
 * reference that the first onDraw clears. Removing this listener is deferred to a
 * DrawListenerCleanup that runs on the next global layout.
 */
package app.perf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

import app.metrics.TraceCallback;

public final class OneShotDrawListener implements ViewTreeObserver.OnDrawListener {
    public final Runnable action;
    public final AtomicReference pendingView;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public OneShotDrawListener(View view, TraceCallback action) {
        this.pendingView = new AtomicReference(view);
        this.action = action;
    }

    @Override
    public final void onDraw() {
        // getAndSet(null) lets only the first draw get the view; repeated draws before cleanup see
        // null and return.
        View view = (View) this.pendingView.getAndSet(null);
        if (view == null) {
            return;
        }
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        final DrawListenerCleanup cleanup = new DrawListenerCleanup(this, view);
        viewTreeObserver.addOnGlobalLayoutListener(cleanup);
        // Posting to the front of the main queue runs the action ahead of other pending messages.
        this.handler.postAtFrontOfQueue(this.action);
    }
}
