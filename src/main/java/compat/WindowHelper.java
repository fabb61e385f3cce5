package compat;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * API 31+ window setup of the player: the content draws behind the system bars (InsetsListener
 * pads it), and hidden bars come back only for a moment on a swipe.
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void applyWindowFlags(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void configureInsets(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
