package controls;

import android.view.View;

/**
 * Layout-change listener of the player views (kind 2 PlayActivity, kind 3 PlayerActivity). The
 * screens need nothing done when the player view is laid out again.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
    }
}
