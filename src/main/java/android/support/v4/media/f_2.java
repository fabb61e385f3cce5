package android.support.v4.media;

import android.view.View;

/**
 * View binding of fragment_downloads: root, button_storage, layout_is_null_list,
 * layout_is_storage, recyclerview, swipeList, topAppBar, topAppBar1.
 */
public final class f_2 {
    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;

    public f_2(View a, View b, View c, View d, View e, View f, View g, View h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
