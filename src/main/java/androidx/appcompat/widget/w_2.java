package androidx.appcompat.widget;

import android.view.View;

/**
 * View binding of fragment_links: root, extFloatingActionButton, layout_extFloatingActionButton,
 * layout_is_null_list, recyclerview, topAppBar.
 */
public final class w_2 {
    public final View a;
    public final View b;
    public final View d;
    public final View e;
    public final View f;

    public w_2(View a, View b, View c, View d, View e, View f) {
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
