// Compile-only stand-in for ActionMenuView.OnMenuItemClickListener.
package androidx.appcompat.widget;

public interface q_2 {
}
