// Stands in for the NavigationUI destination listener: checks the bar item of the current destination.
package navsync;

import android.view.Menu;
import android.view.MenuItem;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.lang.ref.WeakReference;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;

public final class NavBarSync implements NavController.OnDestinationChangedListener {
    public final WeakReference bar;
    public final NavController controller;

    public NavBarSync(WeakReference bar, NavController controller) {
        this.bar = bar;
        this.controller = controller;
    }

    @Override
    public void onDestinationChanged(NavController routeController, NavDestination destination) {
        BottomNavigationView view = (BottomNavigationView) bar.get();
        if (view == null) {
            routeController.destinationListeners.remove(this);
            return;
        }
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Only the destination's own id is matched here, whereas NavigationUI also checks each
            // parent graph of the destination.
            if (item.getItemId() == destination.id) item.setChecked(true);
        }
    }
}
