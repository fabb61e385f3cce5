// Stands in for androidx BackStackRecord (a FragmentTransaction): replace, then commit.
package androidx.fragment.app;

import android.view.ViewGroup;

public final class BackStackRecord {
    public final FragmentManager manager;
    public int containerId;
    public Fragment fragment;
    public String tag;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public final BackStackRecord replace(int containerId, Fragment fragment, String tag) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
        return this;
    }

    /** The transaction runs at once. */
    public final int commitInternal(boolean allowStateLoss) {
        manager.replace((ViewGroup) manager.activity.findViewById(containerId), fragment, tag);
        // Real commits return -1 when nothing joins the back stack; this gives 0.
        return 0;
    }
}
