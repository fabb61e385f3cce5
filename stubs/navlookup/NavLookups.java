// Stands in for the navigation lookup functions: a view's parent, and the NavController a view carries as tag.
package navlookup;

import android.view.View;
import android.view.ViewParent;
import androidx.navigation.NavController;

public final class NavLookups {
    public static final NavLookups PARENT_VIEW = new NavLookups(0);
    public static final NavLookups VIEW_CONTROLLER = new NavLookups(1);
    public final int kind;

    NavLookups(int kind) {
        this.kind = kind;
    }

    public Object apply(Object value) {
        View view = (View) value;
        if (kind == 0) {
            ViewParent parent = view.getParent();
            return parent instanceof View ? parent : null;
        }
        Object tag = view.getTag();
        return tag instanceof NavController ? tag : null;
    }
}
