// Compile-only stand-in for the Toolbar's internal ActionMenuView item-click listener, which holds its Toolbar in D.
package android.support.v4.media.session;

import androidx.appcompat.widget.q_2;

public class v_2 implements q_2 {
    public Object D;

    public v_2(Object toolbar) {
        this.D = toolbar;
    }
}
