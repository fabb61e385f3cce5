// Stands in for androidx NavBackStackEntry.
package navigation;

import androidx.fragment.app.Fragment;

public final class BackStackEntry {
    public final Destination destination;
    public final Fragment fragment;

    public BackStackEntry(Destination destination, Fragment fragment) {
        this.destination = destination;
        this.fragment = fragment;
    }

    /** updateState: the entry's lifecycle follows its fragment, so there is nothing to update. */
    public void updateState() {
    }
}
