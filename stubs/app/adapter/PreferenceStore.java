// Compile-only stand-in for Firebase in-app messaging's SharedPreferencesUtils.
package app.adapter;

import java.util.HashMap;
import java.util.Map;

public class PreferenceStore {
    public final Map<String, Boolean> values = new HashMap<>();

    public void setBoolean(String key, boolean value) {
        values.put(key, value);
    }
}
