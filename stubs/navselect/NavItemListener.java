// Stands in for the NavigationUI bottom-bar listener: a tapped item navigates to the destination with its id.
package navselect;

import android.view.MenuItem;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.navigation.NavController;

public final class NavItemListener implements BottomNavigationView.OnItemSelectedListener {
    public final int kind;
    public final NavController controller;

    public NavItemListener(int kind, NavController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return controller.navigate(item.getItemId());
    }
}
