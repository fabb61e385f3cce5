// Compile-only stand-in for AppCompat's ActionMenuView: its menu callback (a0) and item-click listener (f0).
package androidx.appcompat.widget;

import menu.MenuCallback;

public class ActionMenuView {
    public MenuCallback a0;
    public q_2 f0;
}
