// Stands in for ExoPlayer Util under its shrunk name (SDK_INT and areEqual).
package v6;

import android.os.Build;
import java.util.Objects;

public final class g0_2 {
    public static final int a = Build.VERSION.SDK_INT;

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
