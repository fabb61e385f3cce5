// Compile-only stand-in for the constraint solver's ConstraintWidget.
package layout.constraints;

public class e_2 {
    public final ConstraintAnchor I = new ConstraintAnchor(this, c_2.LEFT);
    public final ConstraintAnchor J = new ConstraintAnchor(this, c_2.TOP);
    public final ConstraintAnchor K = new ConstraintAnchor(this, c_2.RIGHT);
    public final ConstraintAnchor L = new ConstraintAnchor(this, c_2.BOTTOM);
    public ConstraintAnchor[] Q = {I, K, J, L};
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

    public ConstraintAnchor j(c_2 type) {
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
