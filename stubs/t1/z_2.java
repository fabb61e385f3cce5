// Stands in for androidx PreferenceManager: the default SharedPreferences, the editor held while inflating, and the current screen.
package t1;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.preference.PreferenceGroup;

public final class z_2 {
    public final Context context;
    /** The editor shared while e (no commit) is set. */
    public SharedPreferences.Editor d;
    public boolean e;
    /** The preference screen shown. */
    public PreferenceGroup g;

    public z_2(Context context) {
        this.context = context;
    }

    public SharedPreferences prefs() {
        return context.getSharedPreferences(prefs.PrefNames.defaultName(context), Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor editor() {
        if (!e) return prefs().edit();
        if (d == null) d = prefs().edit();
        return d;
    }

    /** Applies an edit now unless inflation holds the shared editor. */
    public void save(SharedPreferences.Editor editor) {
        if (!e) editor.apply();
    }
}
