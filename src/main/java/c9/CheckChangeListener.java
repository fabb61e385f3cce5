/*
 * Saves a checkbox's state to shared preferences as it changes; the kind picks the preference, and
 * only kind 1 writes anything.
 */
package c9;

import android.widget.CompoundButton;

import app.links.EditLinkDialog;

/**
 * Checkbox listener; kind 1 keeps the add-link dialog's "open after saving" box under "check".
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 1:
                ((EditLinkDialog) target).prefs.edit().putBoolean("check", isChecked).apply();
                return;
            default:
        }
    }
}
