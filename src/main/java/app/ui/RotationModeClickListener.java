/*
 * Each button kind saves its own value under "smh" and applies a night-mode setting at once
 * through AppCompatDelegate.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stores the chosen mode under "smh" as 1, 2 or 3 and passes a value to AppCompatDelegate.setDefaultNightMode.
 */
public final class RotationModeClickListener implements View.OnClickListener {
    public final SharedPreferences prefs;
    public final int kind;

    public RotationModeClickListener(@NonNull SharedPreferences prefs, int kind) {
        this.kind = kind;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 and 1 store and apply 1 and 2. Any other kind stores 3 but applies -1 from API
        // 28 and 3 below it, so the stored value and the applied one differ on newer devices.
        switch (kind) {
            case 0:
                prefs.edit().putInt("smh", 1).apply();
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
                break;
            case 1:
                prefs.edit().putInt("smh", 2).apply();
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
                break;
            default:
                prefs.edit().putInt("smh", 3).apply();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(-1);
                } else {
                    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(3);
                }
                break;
        }
    }
}
