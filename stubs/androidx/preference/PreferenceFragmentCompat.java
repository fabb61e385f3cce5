// Stands in for androidx PreferenceFragmentCompat: creates its PreferenceManager, calls Y (onCreatePreferences), and lists the screen's rows.
package androidx.preference;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

public abstract class PreferenceFragmentCompat extends Fragment {
    public PreferenceManager mPreferenceManager;
    public boolean mHavePrefs;
    public boolean mInitDone;
    public final Handler mHandler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) bind();
        return true;
    });
    public LinearLayout list;

    /** onCreatePreferences. */
    public abstract void Y(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mPreferenceManager = new PreferenceManager(requireContext());
        // Always passes a null root key, while the real fragment passes the key from its arguments
        // when one is set.
        Y(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Rows sit in a LinearLayout inside a ScrollView, where the real fragment lists them in a
        // RecyclerView.
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (mHavePrefs) bind();
        mInitDone = true;
        super.onViewCreated(view, savedInstanceState);
    }

    public void bind() {
        list.removeAllViews();
        if (mPreferenceManager.mPreferenceScreen != null) addRows(mPreferenceManager.mPreferenceScreen);
    }

    void addRows(PreferenceGroup group) {
        for (Preference p : group.children) {
            if (p instanceof PreferenceGroup) {
                TextView header = new TextView(list.getContext());
                header.setText(p.title);
                int pad = (int) (16 * list.getResources().getDisplayMetrics().density);
                header.setPadding(pad, pad, pad, pad / 2);
                list.addView(header);
                addRows((PreferenceGroup) p);
            } else {
                list.addView(p.row(list.getContext()));
            }
        }
    }
}
