// Compile-only stand-in for MenuBuilder.Callback.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    void onMenuModeChange(MenuBuilder menu);

    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
}
