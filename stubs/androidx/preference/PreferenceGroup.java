// Stands in for androidx PreferenceGroup: a preference holding others.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import java.util.ArrayList;

public class PreferenceGroup extends Preference {
    public final ArrayList<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToHierarchy(PreferenceManager manager) {
        super.onAttachedToHierarchy(manager);
        for (Preference child : children) child.onAttachedToHierarchy(manager);
    }

    public Preference findPreference(String key) {
        if (key.equals(this.key)) return this;
        for (Preference child : children) {
            Preference found = child instanceof PreferenceGroup ? ((PreferenceGroup) child).findPreference(key) : key.equals(child.key) ? child : null;
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Detaching does nothing here, while the real group also detaches each child.
     */
    public void onDetached() {
    }
}
