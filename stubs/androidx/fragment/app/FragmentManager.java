// Stands in for androidx FragmentManager: puts fragment views into containers and drives their lifecycle calls.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

public class FragmentManager {
    public final FragmentActivity activity;
    public final ArrayList<Fragment> added = new ArrayList<>();
    /** 0 created, 1 started, 2 resumed. */
    public int state;

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Replaces whatever fragment the container holds with this one. */
    public void replace(ViewGroup container, Fragment fragment, String tag) {
        // All of this runs at once, where androidx runs a committed transaction later.
        for (Fragment old : new ArrayList<>(added)) {
            if (old.container == container) remove(old);
        }
        fragment.manager = this;
        fragment.container = container;
        fragment.tag = tag;
        added.add(fragment);
        fragment.onCreate(null);
        fragment.viewLifecycleOwner = new FragmentViewLifecycleOwner();
        View view = fragment.onCreateView(activity.getLayoutInflater(), container);
        fragment.view = view;
        if (view != null && container != null) container.addView(view);
        fragment.onViewCreated(view, null);
        if (state >= 1) fragment.onStart();
        if (state >= 2) fragment.onResume();
    }

    /**
     * Only onDestroyView runs; unlike androidx, fragments here get no onPause, onStop, onDestroy
     * or onDetach when removed.
     */
    public void remove(Fragment fragment) {
        if (!added.remove(fragment)) return;
        if (fragment.view != null && fragment.container != null) fragment.container.removeView(fragment.view);
        fragment.onDestroyView();
        fragment.viewLifecycleOwner.destroyed = true;
        fragment.view = null;
        fragment.manager = null;
    }

    void moveTo(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) {
            if (fragment.manager != this) continue;
            if (newState == 1) fragment.onStart();
            else fragment.onResume();
        }
    }

    void destroyAll() {
        for (Fragment fragment : new ArrayList<>(added)) remove(fragment);
    }
}
