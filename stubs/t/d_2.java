// Compile-only stand-in for the constraint solver's LinearSystem.
package t;

import java.util.ArrayList;

public final class d_2 {
    public final ArrayList<c_2> rows = new ArrayList<>();

    public i_2 l(Object anchor) {
        return new i_2(1);
    }

    public i_2 n() {
        return new i_2(2);
    }

    public c_2 m() {
        return new c_2();
    }

    public void c(c_2 row) {
        rows.add(row);
    }

    public void d(i_2 variable, int value) {
    }

    public void e(i_2 a, i_2 b, int margin, int strength) {
    }
}
