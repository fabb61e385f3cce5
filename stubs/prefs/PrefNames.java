// Stands in for androidx PreferenceManager's default SharedPreferences name.
package prefs;

import android.content.Context;

public final class PrefNames {
    public static String defaultName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
