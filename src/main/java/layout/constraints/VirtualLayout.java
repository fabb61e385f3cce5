package layout.constraints;

import java.util.ArrayList;

public abstract class VirtualLayout extends e_2 {
    public ArrayList q0 = new ArrayList<>();

    @Override
    public void C() {
        // Children are cleared before the base reset runs.
        this.q0.clear();
        super.C();
    }

    @Override
    public final void F(q2.h_2 cache) {
        super.F(cache);
        int size = this.q0.size();
        for (int i = 0; i < size; i++) {
            ((e_2) this.q0.get(i)).F(cache);
        }
    }

    public abstract void Q();
}
