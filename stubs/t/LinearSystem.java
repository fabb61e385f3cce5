// Compile-only stand-in for the constraint solver's LinearSystem.
package t;

import java.util.ArrayList;

public final class LinearSystem {
    public final ArrayList<ArrayRow> rows = new ArrayList<>();

    public SolverVariable l(Object anchor) {
        return new SolverVariable(1);
    }

    public SolverVariable n() {
        return new SolverVariable(2);
    }

    public ArrayRow m() {
        return new ArrayRow();
    }

    public void c(ArrayRow row) {
        rows.add(row);
    }

    public void d(SolverVariable variable, int value) {
    }

    public void e(SolverVariable a, SolverVariable b, int margin, int strength) {
    }
}
