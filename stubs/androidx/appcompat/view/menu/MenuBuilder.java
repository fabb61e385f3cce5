// Compile-only stand-in for AppCompat's MenuBuilder and its Callback.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public class MenuBuilder {
    public interface Callback {
        void onMenuModeChange(MenuBuilder menu);

        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
    }
}
