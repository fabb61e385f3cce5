// Compile-only stand-in for the constraint solver's ArrayRow.
package t;

public final class c_2 {
    public i_2 a;
    public i_2 b;
    public i_2 slack;
    public int constant;

    public void b(i_2 a, i_2 b, i_2 slack, int constant) {
        this.a = a;
        this.b = b;
        this.slack = slack;
        this.constant = constant;
    }

    public void c(i_2 a, i_2 b, i_2 slack, int constant) {
        this.a = a;
        this.b = b;
        this.slack = slack;
        this.constant = -constant;
    }
}
