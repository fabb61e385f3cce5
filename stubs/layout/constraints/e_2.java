// Compile-only stand-in for the constraint solver's ConstraintWidget.
package layout.constraints;

public class e_2 {
    public final d_2 I = new d_2(this, c_2.LEFT);
    public final d_2 J = new d_2(this, c_2.TOP);
    public final d_2 K = new d_2(this, c_2.RIGHT);
    public final d_2 L = new d_2(this, c_2.BOTTOM);
    public d_2[] Q = {I, K, J, L};
    public e_2 T;
    public int Y;
    public int Z;
    public int g0;
    public String h0;
    public boolean E;
    public int[] p0 = new int[2];

    public boolean A() {
        return false;
    }

    public boolean B() {
        return false;
    }

    public boolean d() {
        return g0 != 8;
    }

    public d_2 j(c_2 type) {
        switch (type) {
            case LEFT:
                return I;
            case TOP:
                return J;
            case RIGHT:
                return K;
            case BOTTOM:
                return L;
            default:
                return null;
        }
    }

    public void I(int left, int right) {
        this.Y = left;
    }

    public void J(int top, int bottom) {
        this.Z = top;
    }

    public void c(t.d_2 system, boolean optimize) {
    }

    public void C() {
    }

    public void F(q2.h_2 cache) {
    }
}
