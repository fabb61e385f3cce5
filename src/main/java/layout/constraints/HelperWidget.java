package layout.constraints;

import java.util.ArrayList;

import w.n_2;

/**
 * Only the first mWidgetsCount entries of mWidgets are valid. The array starts with room for four.
 */
public abstract class HelperWidget extends e_2 implements j_2 {
    public e_2[] mWidgets = new e_2[4];
    public int mWidgetsCount = 0;

    /**
     * Adds each referenced widget to the group once, then passes each one to J.
     */
    public final void addDependents(int orientation, n_2 group, ArrayList list) {
        for (int i = 0; i < this.mWidgetsCount; i++) {
            e_2 widget = this.mWidgets[i];
            ArrayList widgets = group.a;
            if (!widgets.contains(widget)) {
                widgets.add(widget);
            }
        }
        for (int i = 0; i < this.mWidgetsCount; i++) {
            tc.l_2.J(this.mWidgets[i], orientation, list, group);
        }
    }

    @Override
    public void a() {
    }
}
