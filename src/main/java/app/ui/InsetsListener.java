/*
 * Lays out a player screen around the system bars and display cutout whenever window insets are
 * dispatched, for one of two activities chosen by kind: kind 0 handles a MainActivity2, and every
 * other kind handles a PlayerActivity. Both branches follow the same steps. From Android S on, a
 * visible status bar schedules the activity's hide task 2.5 seconds later, and a hidden status bar
 * cancels it. The system insets then become padding on the receiving view, and the left and right
 * insets are split between padding and margins on the control bars. Null insets skip all of this
 * and are returned as they are.
 */
package app.ui;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.video.go.MainActivity2;
import com.video.go.PlayerActivity;
import com.video.go.R;

/**
 * The kind field decides which activity type the target is cast to on every dispatch, so a target
 * of the wrong type throws ClassCastException the first time insets arrive.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity target;

    public InsetsListener(androidx.appcompat.app.AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        switch (this.kind) {
            case 0: {
                MainActivity2 activity = (MainActivity2) this.target;
                activity.getClass();
                if (insets != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (insets.isVisible(WindowInsets.Type.statusBars())) {
                            // Each report of a visible bar posts the task again. The
                            // removeCallbacks in the other branch drops every pending post of that
                            // same Runnable.
                            activity.playerView.postDelayed(activity.hideBarsTask, 2500L);
                        } else {
                            activity.playerView.removeCallbacks(activity.hideBarsTask);
                        }
                    }
                    // Both the top and bottom insets become padding on the view that owns this
                    // listener. The left and right sides are handled separately below.
                    view.setPadding(0, insets.getSystemWindowInsetTop(), 0, insets.getSystemWindowInsetBottom());
                    int leftInset = insets.getSystemWindowInsetLeft();
                    int rightInset = insets.getSystemWindowInsetRight();
                    int leftPadding;
                    int rightMargin;
                    // Insets matching the display cutout become padding, the others become margins.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && insets.getDisplayCutout() != null) {
                        // Example: in landscape, an 80 px cutout on the left and a 120 px
                        // navigation bar on the right. The left inset of 80 equals the safe inset,
                        // so leftPadding is 80 and the left margin is 0. The right inset of 120
                        // differs from a safe inset of 0, so rightMargin is 120 and the right
                        // padding is 0.
                        if (insets.getDisplayCutout().getSafeInsetLeft() == leftInset) {
                            leftPadding = leftInset;
                            leftInset = 0;
                        } else {
                            leftPadding = 0;
                        }
                        if (insets.getDisplayCutout().getSafeInsetRight() == rightInset) {
                            rightMargin = 0;
                        } else {
                            rightMargin = rightInset;
                            rightInset = 0;
                        }
                    } else {
                        // Without cutout data, both horizontal insets become margins and neither
                        // becomes padding.
                        leftPadding = 0;
                        rightMargin = rightInset;
                        rightInset = 0;
                    }
                    View bottomBar = activity.findViewById(R.id.exo_bottom_bar);
                    // From here on, leftInset holds the left margin and rightInset holds the right
                    // padding. Each side's inset lands in exactly one of padding or margin, never
                    // in both.
                    bottomBar.setPadding(leftPadding, 0, rightInset, 0);
                    // The cast requires the bar's parent to be a FrameLayout.
                    ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) bottomBar.getLayoutParams();
                    layoutParams.setMargins(leftInset, 0, rightMargin, 0);
                    // The params object is set back on the view so that the changed margins take
                    // effect in layout.
                    bottomBar.setLayoutParams(layoutParams);
                    insets.consumeSystemWindowInsets();
                }
                // The same insets object is returned whether or not it was null.
                return insets;
            }
            default: {
                PlayerActivity activity = (PlayerActivity) this.target;
                activity.getClass();
                if (insets != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (insets.isVisible(WindowInsets.Type.statusBars())) {
                            activity.playerView.postDelayed(activity.controlsHideRunnable, 2500L);
                        } else {
                            activity.playerView.removeCallbacks(activity.controlsHideRunnable);
                        }
                    }
                    // Only the bottom inset pads the view here. Unlike kind 0, the top inset is
                    // not applied.
                    view.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
                    int leftInset = insets.getSystemWindowInsetLeft();
                    int rightInset = insets.getSystemWindowInsetRight();
                    int leftPadding;
                    int rightMargin;
                    // Insets matching the display cutout become padding, the others become margins.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && insets.getDisplayCutout() != null) {
                        if (insets.getDisplayCutout().getSafeInsetLeft() == leftInset) {
                            leftPadding = leftInset;
                            leftInset = 0;
                        } else {
                            leftPadding = 0;
                        }
                        if (insets.getDisplayCutout().getSafeInsetRight() == rightInset) {
                            rightMargin = 0;
                        } else {
                            rightMargin = rightInset;
                            rightInset = 0;
                        }
                    } else {
                        leftPadding = 0;
                        rightMargin = rightInset;
                        rightInset = 0;
                    }
                    View topAppBar = activity.findViewById(R.id.topAppBarPlay);
                    // The activity's iconPadding is added on both sides of the top app bar, on top
                    // of any cutout padding.
                    topAppBar.setPadding(leftPadding + activity.iconPadding, 0, activity.iconPadding + rightInset, 0);
                    ViewGroup.MarginLayoutParams topParams = (FrameLayout.LayoutParams) topAppBar.getLayoutParams();
                    topParams.setMargins(leftInset, 0, rightMargin, 0);
                    topAppBar.setLayoutParams(topParams);
                    // The bottom bar is found inside playerView, not looked up from the activity
                    // as in kind 0.
                    View bottomBar = activity.playerView.findViewById(R.id.exo_bottom_bar);
                    bottomBar.setPadding(leftPadding, 0, rightInset, 0);
                    ViewGroup.MarginLayoutParams bottomParams = (FrameLayout.LayoutParams) bottomBar.getLayoutParams();
                    bottomParams.setMargins(leftInset, 0, rightMargin, 0);
                    bottomBar.setLayoutParams(bottomParams);
                    // layout_View is padded with the raw left and right insets, regardless of how
                    // the cutout split them above.
                    activity.playerView.findViewById(R.id.layout_View)
                            .setPadding(insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(), 0);
                    insets.consumeSystemWindowInsets();
                }
                return insets;
            }
        }
    }
}
