// Compile-only stand-in for the Toolbar's internal ActionMenuView item-click listener (R8 name), which holds its Toolbar in D.
package android.support.v4.media.session;

import androidx.appcompat.widget.ActionMenuView;

public class v_2 implements ActionMenuView.OnMenuItemClickListener {
    public Object D;

    public v_2(Object toolbar) {
        this.D = toolbar;
    }
}
