// Stands in for ExoPlayer Util.SDK_INT.
package util;

import android.os.Build;

public final class SdkUtils {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
