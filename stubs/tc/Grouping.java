// Compile-only stand-in for the constraint solver's grouping helper (findDependents).
package tc;

import java.util.ArrayList;

import layout.constraints.ConstraintWidget;
import w.WidgetGroup;

public final class Grouping {
    public static void findDependents(ConstraintWidget widget, int orientation, ArrayList list, WidgetGroup group) {
    }
}
