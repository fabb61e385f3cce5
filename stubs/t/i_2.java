// Compile-only stand-in for the constraint solver's SolverVariable.
package t;

public final class i_2 {
    public final int kind;
    public int F;

    public i_2(int kind) {
        this.kind = kind;
    }

    public void c() {
        F = 0;
    }
}
