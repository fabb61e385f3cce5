/*
 * A widget that owns a list of child widgets: reset clears the list before the base reset, and
 * resetSolverVariables passes the same cache on to every child.
 */
package layout.constraints;

import java.util.ArrayList;

public abstract class VirtualLayout extends ConstraintWidget {
    public ArrayList mChildren = new ArrayList<>();

    @Override
    public void reset() {
        this.mChildren.clear();
        super.reset();
    }

    @Override
    public final void resetSolverVariables(q2.Cache cache) {
        super.resetSolverVariables(cache);
        int size = this.mChildren.size();
        for (int i = 0; i < size; i++) {
            ((ConstraintWidget) this.mChildren.get(i)).resetSolverVariables(cache);
        }
    }

    public abstract void layout();
}
