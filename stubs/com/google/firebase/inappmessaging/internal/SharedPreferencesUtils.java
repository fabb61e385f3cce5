// Compile-only stand-in for Firebase in-app messaging's SharedPreferencesUtils.
package com.google.firebase.inappmessaging.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps values in memory, not in SharedPreferences as Firebase does.
 */
public class SharedPreferencesUtils {
    public final Map<String, Boolean> values = new HashMap<>();

    public void setBooleanPreference(String key, boolean value) {
        values.put(key, value);
    }
}
