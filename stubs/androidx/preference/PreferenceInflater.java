// Stands in for androidx PreferenceInflater: builds preferences from a preference XML resource.
package androidx.preference;

import android.content.Context;
import android.content.res.XmlResourceParser;
import java.util.ArrayList;
import org.xmlpull.v1.XmlPullParser;

public final class PreferenceInflater {
    public final Context context;
    public final PreferenceManager manager;

    public PreferenceInflater(Context context, PreferenceManager manager) {
        this.context = context;
        this.manager = manager;
    }

    /** inflate: returns the root group. */
    public PreferenceGroup c(XmlResourceParser parser) {
        ArrayList<PreferenceGroup> open = new ArrayList<>();
        PreferenceGroup root = null;
        try {
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.END_TAG) {
                    if (parser.getName().endsWith("PreferenceScreen")) open.remove(open.size() - 1);
                    continue;
                }
                if (e != XmlPullParser.START_TAG) continue;
                String name = parser.getName();
                Preference preference;
                // The class comes from the tag's suffix, so a PreferenceCategory becomes a plain
                // row and its children join the enclosing screen; the real inflater creates the
                // named class by reflection.
                if (name.endsWith("PreferenceScreen")) preference = new PreferenceScreen(context, parser);
                else if (name.endsWith("ListPreference")) preference = new ListPreference(context, parser);
                else preference = new Preference(context, parser);
                preference.twoState = name.contains("Switch");
                if (open.isEmpty()) root = (PreferenceGroup) preference;
                else open.get(open.size() - 1).children.add(preference);
                if (preference instanceof PreferenceGroup) open.add((PreferenceGroup) preference);
            }
        } catch (Exception ex) {
            throw new RuntimeException("Cannot inflate preferences", ex);
        }
        return root;
    }
}
