/*
 * Holds the views of the links screen layout as public final fields, each set once by the
 * constructor from the argument in its position.
 */
package androidx.appcompat.widget;

import android.view.View;

/**
 * View binding of fragment_links: root, extFloatingActionButton, layout_extFloatingActionButton,
 * layout_is_null_list, recyclerview, topAppBar.
 */
public final class LinksBinding {
    public final View root;
    public final View extFloatingActionButton;
    public final View layoutIsNullList;
    public final View recyclerview;
    public final View topAppBar;

    /**
     * All arguments are plain Views, so passing them out of order compiles but binds the wrong
     * views.
     */
    public LinksBinding(View root, View extFloatingActionButton, View layoutExtFloatingActionButton,
            View layoutIsNullList, View recyclerview, View topAppBar) {
        this.root = root;
        this.extFloatingActionButton = extFloatingActionButton;
        this.layoutIsNullList = layoutIsNullList;
        this.recyclerview = recyclerview;
        this.topAppBar = topAppBar;
    }
}
