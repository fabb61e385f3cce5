// Stands in for androidx AppCompatDelegate: its default night mode, which the AppCompatActivity stand-in takes as its night uiMode.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.PowerManager;

import java.util.ArrayList;

public final class AppCompatDelegate {
    public static int mode = -100;
    /** The created, not yet destroyed activities of the AppCompatActivity stand-in. */
    public static final ArrayList<Activity> live = new ArrayList<>();

    public static void setDefaultNightMode(int nightMode) {
        if (mode == nightMode) return;
        mode = nightMode;
        for (Activity activity : new ArrayList<>(live)) {
            if ((activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != night(activity)) {
                activity.recreate();
            }
        }
    }

    /** The night bits of the mode: 1 no, 2 yes, 3 in battery saver, else the system's. */
    public static int night(Context context) {
        Context app = context.getApplicationContext();
        return mode == 1 ? Configuration.UI_MODE_NIGHT_NO : mode == 2 ? Configuration.UI_MODE_NIGHT_YES
                : mode == 3 ? (app.getSystemService(PowerManager.class).isPowerSaveMode() ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO)
                : app.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    public static void created(Activity activity) {
        // Activities of an earlier Application object belong to a process that is gone.
        if (!live.isEmpty() && live.get(0).getApplication() != activity.getApplication()) live.clear();
        live.add(activity);
    }
}
