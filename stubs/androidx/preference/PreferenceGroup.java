// Stands in for androidx PreferenceGroup: a preference holding others.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import java.util.ArrayList;
import t1.z_2;

public class PreferenceGroup extends Preference {
    public final ArrayList<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void k(z_2 manager) {
        super.k(manager);
        for (Preference child : children) child.k(manager);
    }

    /** findPreference. */
    public Preference x(String key) {
        if (key.equals(this.key)) return this;
        for (Preference child : children) {
            Preference found = child instanceof PreferenceGroup ? ((PreferenceGroup) child).x(key) : key.equals(child.key) ? child : null;
            if (found != null) return found;
        }
        return null;
    }

    /** onDetached. */
    public void n() {
    }
}
