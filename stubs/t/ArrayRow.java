// Compile-only stand-in for the constraint solver's ArrayRow.
package t;

public final class ArrayRow {
    public SolverVariable a;
    public SolverVariable b;
    public SolverVariable slack;
    public int constant;

    public void b(SolverVariable a, SolverVariable b, SolverVariable slack, int constant) {
        this.a = a;
        this.b = b;
        this.slack = slack;
        this.constant = constant;
    }

    public void c(SolverVariable a, SolverVariable b, SolverVariable slack, int constant) {
        this.a = a;
        this.b = b;
        this.slack = slack;
        this.constant = -constant;
    }
}
