// Stands in for androidx ActivityCompat: requestPermissions and requireViewById.
package androidx.core.app;

import android.app.Activity;
import android.view.View;

public final class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /**
     * Unlike ActivityCompat, needs API 28; no findViewById fallback.
     */
    public static View requireViewById(Activity activity, int id) {
        return activity.requireViewById(id);
    }
}
