// Compile-only stand-in for AppCompat's ActionMenuView: its menu callback and item-click listener.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

public class ActionMenuView {
    public interface OnMenuItemClickListener {
    }

    public MenuBuilder.Callback mMenuBuilderCallback;
    public OnMenuItemClickListener mOnMenuItemClickListener;
}
