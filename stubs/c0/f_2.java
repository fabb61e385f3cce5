// Stands in for androidx ActivityCompat.requestPermissions.
package c0;

import android.app.Activity;

public final class f_2 {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
