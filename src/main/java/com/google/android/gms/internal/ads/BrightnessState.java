package com.google.android.gms.internal.ads;

import android.content.Context;
import android.provider.Settings;

/**
 * Brightness state of the player screen. level is -1..30 (window brightness is
 * (level * 0.0312 + 0.064)^2, -1 leaves it alone), context the activity whose window it sets.
 */
public final class BrightnessState {
    public int level;
    public final Object context;

    public BrightnessState(Context context) {
        this.context = context;
        // Starts at the level nearest the system brightness (0..255, 128 when unset).
        float system = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128) / 255f;
        int level = Math.round(((float) Math.sqrt(system) - 0.064f) / 0.0312f);
        this.level = Math.max(0, Math.min(level, 30));
    }
}
