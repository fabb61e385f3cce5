// Stands in for Google Mobile Ads' client logger (zzm): a warning with its cause.
package h7;

import android.util.Log;

public final class y_2 {
    private y_2() {
    }

    public static void k(String message, Throwable cause) {
        Log.w("Ads", message, cause);
    }
}
