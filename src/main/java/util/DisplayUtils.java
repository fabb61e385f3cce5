package util;

import android.content.Context;

/**
 * Grid helper of the list screens.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** How many cells of cellDp fit across the screen; at least one. */
    public static int spanCount(Context context, int cellDp) {
        return Math.max(1, context.getResources().getConfiguration().screenWidthDp / cellDp);
    }
}
