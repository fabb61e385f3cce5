/*
 * On a long press, turns auto-rotate on if it is off, then opens the system captioning settings
 * through the owner's subtitleLauncher.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

public final class RotationLongClickListener implements View.OnLongClickListener {
    public final PlayerController owner;

    public RotationLongClickListener(@NonNull PlayerController owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View v) {
        Context context = owner.activity;
        try {
            if (Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation") == 0) {
                Settings.System.putInt(context.getContentResolver(), "accelerometer_rotation", 1);
            }
        } catch (Exception e) { e.printStackTrace(); }
        owner.subtitleLauncher.launch(new Intent("android.settings.CAPTIONING_SETTINGS"));
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
