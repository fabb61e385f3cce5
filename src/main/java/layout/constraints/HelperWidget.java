/*
 * Holds the widgets that a helper such as Barrier acts on. addDependents first adds each valid
 * widget to the group's a list, skipping any already there, and then calls
 * tc.Grouping.findDependents for each one.
 */
package layout.constraints;

import java.util.ArrayList;

import w.WidgetGroup;

/**
 * Only the first mWidgetsCount entries of mWidgets are valid. The array starts with room for four.
 */
public abstract class HelperWidget extends ConstraintWidget implements Helper {
    public ConstraintWidget[] mWidgets = new ConstraintWidget[4];
    public int mWidgetsCount = 0;

    public final void addDependents(int orientation, WidgetGroup group, ArrayList list) {
        for (int i = 0; i < this.mWidgetsCount; i++) {
            ConstraintWidget widget = this.mWidgets[i];
            ArrayList widgets = group.a;
            if (!widgets.contains(widget)) {
                widgets.add(widget);
            }
        }
        for (int i = 0; i < this.mWidgetsCount; i++) {
            tc.Grouping.findDependents(this.mWidgets[i], orientation, list, group);
        }
    }

    @Override
    public void a() {
    }
}
