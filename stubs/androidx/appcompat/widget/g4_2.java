// Stand-in for androidx Toolbar.OnMenuItemClickListener (R8 name).
package androidx.appcompat.widget;

public interface g4_2 extends android.widget.Toolbar.OnMenuItemClickListener {
}
