package layout.constraints;

import java.util.ArrayList;

import w.n_2;

/**
 * Only the first r0 entries of q0 are valid. The array starts with room for four.
 */
public abstract class HelperWidget extends e_2 implements j_2 {
    public e_2[] q0 = new e_2[4];
    public int r0 = 0;

    /**
     * Adds each referenced widget to the group once, then passes each one to J.
     */
    public final void Q(int orientation, n_2 group, ArrayList list) {
        for (int i = 0; i < this.r0; i++) {
            e_2 widget = this.q0[i];
            ArrayList widgets = group.a;
            if (!widgets.contains(widget)) {
                widgets.add(widget);
            }
        }
        for (int i = 0; i < this.r0; i++) {
            tc.l_2.J(this.q0[i], orientation, list, group);
        }
    }

    @Override
    public void a() {
    }
}
