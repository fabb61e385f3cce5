// Compile-only stand-in for the constraint solver's grouping helper (findDependents).
package tc;

import java.util.ArrayList;

import layout.constraints.e_2;
import w.n_2;

public final class l_2 {
    public static void J(e_2 widget, int orientation, ArrayList list, n_2 group) {
    }
}
