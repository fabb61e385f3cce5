// Stands in for androidx NavBackStackEntry.
package navigation;

import androidx.fragment.app.a0_2;

public final class BackStackEntry {
    public final Destination destination;
    public final a0_2 fragment;

    public BackStackEntry(Destination destination, a0_2 fragment) {
        this.destination = destination;
        this.fragment = fragment;
    }

    /** updateState: the entry's lifecycle follows its fragment, so there is nothing to update. */
    public void updateState() {
    }
}
