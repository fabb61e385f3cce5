// Stands in for androidx NavBackStackEntry.
package androidx.navigation;

import androidx.fragment.app.Fragment;

public final class NavBackStackEntry {
    public final NavDestination destination;
    public final Fragment fragment;

    public NavBackStackEntry(NavDestination destination, Fragment fragment) {
        this.destination = destination;
        this.fragment = fragment;
    }

    /** updateState: the entry's lifecycle follows its fragment, so there is nothing to update. */
    public void updateState() {
    }
}
