/*
 * A global-layout callback that detaches a OneShotDrawListener and then itself from the view's
 * tree observer. This moves the draw listener's removal out of onDraw, where removing a draw
 * listener is not allowed.
 */
package app.perf;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawListenerCleanup implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OneShotDrawListener owner;
    public final View view;

    public DrawListenerCleanup(OneShotDrawListener listener, View view) {
        this.owner = listener;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        OneShotDrawListener oneShotDrawListener = this.owner;
        // getClass() throws a NullPointerException if owner is null, before any listener is
        // touched.
        oneShotDrawListener.getClass();
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        viewTreeObserver.removeOnDrawListener(oneShotDrawListener);
        viewTreeObserver.removeOnGlobalLayoutListener(this);
    }
}
