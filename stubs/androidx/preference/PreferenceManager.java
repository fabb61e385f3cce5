// Stands in for androidx PreferenceManager: the default SharedPreferences and their name, the editor held while inflating, and the current screen.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceManager {
    public final Context context;
    /** The editor shared while mNoCommit is set. */
    public SharedPreferences.Editor mEditor;
    public boolean mNoCommit;
    /** The preference screen shown. */
    public PreferenceGroup mPreferenceScreen;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    public SharedPreferences prefs() {
        return context.getSharedPreferences(getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor editor() {
        if (!mNoCommit) return prefs().edit();
        if (mEditor == null) mEditor = prefs().edit();
        return mEditor;
    }

    /** Applies an edit now unless inflation holds the shared editor. */
    public void save(SharedPreferences.Editor editor) {
        if (!mNoCommit) editor.apply();
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
