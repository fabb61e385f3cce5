package layout.constraints;

import java.util.ArrayList;

public abstract class VirtualLayout extends e_2 {
    public ArrayList mChildren = new ArrayList<>();

    @Override
    public void C() {
        // Children are cleared before the base reset runs.
        this.mChildren.clear();
        super.C();
    }

    @Override
    public final void F(q2.h_2 cache) {
        super.F(cache);
        int size = this.mChildren.size();
        for (int i = 0; i < size; i++) {
            ((e_2) this.mChildren.get(i)).F(cache);
        }
    }

    public abstract void layout();
}
