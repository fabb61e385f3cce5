// Compile-only stand-in for the Material size-of-view interface the ExtendedFloatingActionButton strategies use.
package viewcompat;

import android.view.ViewGroup;

public interface Resizable {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
