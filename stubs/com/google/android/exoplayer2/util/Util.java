// Stands in for ExoPlayer's Util (SDK_INT and areEqual).
package com.google.android.exoplayer2.util;

import android.os.Build;
import java.util.Objects;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
