// Compile-only stand-in for the constraint solver's SolverVariable.
package t;

public final class SolverVariable {
    public final int kind;
    public int F;

    public SolverVariable(int kind) {
        this.kind = kind;
    }

    public void c() {
        F = 0;
    }
}
