// Stands in for androidx ActivityCompat.requireViewById.
package compat;

import android.app.Activity;
import android.view.View;

public final class ActivityViews {
    public static View requireViewById(Activity activity, int id) {
        return activity.requireViewById(id);
    }
}
