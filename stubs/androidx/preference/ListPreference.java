// Stands in for androidx ListPreference: a row whose value the user picks from a list in a dialog.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

public final class ListPreference extends Preference {
    public final CharSequence[] entries, entryValues;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        entries = array(attrs, "entries");
        entryValues = array(attrs, "entryValues");
    }

    CharSequence[] array(AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(ANDROID, name, 0);
        // A missing attribute gives an empty array here, where the real class leaves its entries
        // null.
        return res == 0 ? new CharSequence[0] : context.getResources().getTextArray(res);
    }

    public String value() {
        return manager.prefs().getString(key, defaultValue);
    }

    int index() {
        for (int i = 0; i < entryValues.length; i++) if (entryValues[i].toString().equals(value())) return i;
        return -1;
    }

    @Override
    public CharSequence shownSummary() {
        int i = manager == null ? -1 : index();
        return i >= 0 && i < entries.length ? entries[i] : summary;
    }

    @Override
    public void click() {
        new AlertDialog.Builder(summaryView.getContext())
                .setTitle(title)
                .setSingleChoiceItems(entries, index(), (dialog, which) -> {
                    dialog.dismiss();
                    if (change(entryValues[which].toString())) summaryView.setText(shownSummary());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
