// Compile-only stand-in for the constraint solver's WidgetGroup.
package w;

import java.util.ArrayList;

public final class WidgetGroup {
    public final ArrayList a = new ArrayList();
}
