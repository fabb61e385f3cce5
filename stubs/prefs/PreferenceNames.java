// Stands in for androidx PreferenceManager's default SharedPreferences name under another name (see PrefNames).
package prefs;

import android.content.Context;

public final class PreferenceNames {
    public static String getPrefsName(Context context) {
        return PrefNames.defaultName(context);
    }
}
