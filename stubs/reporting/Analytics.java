// Compile-only stand-in for the AdMob signal-reporting helper.
package reporting;

import android.util.Pair;

public final class Analytics {
    public static void reportEvent(Object context, Object params, String action, Pair pair) {
    }
}
