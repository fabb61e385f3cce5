/*
 * Holds the views of the downloads screen layout as public final fields, each set once by the
 * constructor from the argument in its position, with no lookups or checks of its own.
 */
package android.support.v4.media;

import android.view.View;

/**
 * View binding of fragment_downloads: root, button_storage, layout_is_null_list,
 * layout_is_storage, recyclerview, swipeList, topAppBar, topAppBar1.
 */
public final class DownloadsBinding {
    public final View root;
    public final View buttonStorage;
    public final View layoutIsNullList;
    public final View layoutIsStorage;
    public final View recyclerview;
    public final View swipeList;
    public final View topAppBar;

    /**
     * Every argument is a plain View, so swapping two compiles without error but binds the wrong
     * view; callers must keep this order.
     */
    public DownloadsBinding(View root, View buttonStorage, View layoutIsNullList, View layoutIsStorage, View recyclerview,
            View swipeList, View topAppBar, View topAppBar1) {
        this.root = root;
        this.buttonStorage = buttonStorage;
        this.layoutIsNullList = layoutIsNullList;
        this.layoutIsStorage = layoutIsStorage;
        this.recyclerview = recyclerview;
        this.swipeList = swipeList;
        this.topAppBar = topAppBar;
    }
}
