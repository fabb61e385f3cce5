// Stands in for androidx Preference: one settings row bound to a key in the default SharedPreferences.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class Preference {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    public final Context context;
    public final String key;
    public final CharSequence title, summary;
    public final String defaultValue;
    /** A switch or check box row. */
    public boolean twoState;
    public PreferenceManager manager;
    public OnPreferenceChangeListener mOnChangeListener;
    public TextView summaryView;
    public Switch switchView;

    public Preference(Context context, AttributeSet attrs) {
        this.context = context;
        key = attrs.getAttributeValue(ANDROID, "key");
        title = text(attrs, "title");
        summary = text(attrs, "summary");
        defaultValue = attrs.getAttributeValue(ANDROID, "defaultValue");
    }

    CharSequence text(AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(ANDROID, name, 0);
        return res != 0 ? context.getText(res) : attrs.getAttributeValue(ANDROID, name);
    }

    /** A key with no stored value gets its default. */
    public void onAttachedToHierarchy(PreferenceManager manager) {
        this.manager = manager;
        if (key == null || defaultValue == null || manager.prefs().contains(key)) return;
        SharedPreferences.Editor editor = manager.editor();
        if (twoState) editor.putBoolean(key, Boolean.parseBoolean(defaultValue));
        else editor.putString(key, defaultValue);
        manager.save(editor);
    }

    public boolean checked() {
        return manager.prefs().getBoolean(key, Boolean.parseBoolean(defaultValue));
    }

    public CharSequence shownSummary() {
        return summary;
    }

    /** Calls the change listener with the new value and saves it only if the listener accepts it. */
    public boolean change(Object newValue) {
        if (mOnChangeListener != null && !mOnChangeListener.onPreferenceChange(this, newValue)) return false;
        SharedPreferences.Editor editor = manager.editor();
        if (newValue instanceof Boolean) editor.putBoolean(key, (Boolean) newValue);
        else editor.putString(key, String.valueOf(newValue));
        manager.save(editor);
        return true;
    }

    /**
     * Builds the row's views directly, while the real class binds its layout through a
     * PreferenceViewHolder in a RecyclerView.
     */
    public View row(Context context) {
        LinearLayout row = new LinearLayout(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(16);
        texts.addView(titleView);
        summaryView = new TextView(context);
        summaryView.setText(shownSummary());
        summaryView.setVisibility(shownSummary() == null ? View.GONE : View.VISIBLE);
        texts.addView(summaryView);
        row.addView(texts, new LinearLayout.LayoutParams(0, -2, 1));
        if (twoState) {
            switchView = new Switch(context);
            switchView.setChecked(checked());
            switchView.setClickable(false);
            row.addView(switchView);
        }
        row.setOnClickListener(v -> click());
        return row;
    }

    public void click() {
        if (twoState && change(!checked())) switchView.setChecked(checked());
    }
}
