// Stands in for androidx BackStackRecord (a FragmentTransaction): replace, then commit.
package androidx.fragment.app;

import android.view.ViewGroup;

public final class a_2 {
    public final FragmentManager manager;
    public int containerId;
    public Fragment fragment;
    public String tag;

    public a_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** replace(containerViewId, fragment, tag). */
    public final a_2 i(int containerId, Fragment fragment, String tag) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
        return this;
    }

    /** commit; the transaction runs at once. */
    public final int e(boolean allowStateLoss) {
        manager.replace((ViewGroup) manager.activity.findViewById(containerId), fragment, tag);
        return 0;
    }
}
