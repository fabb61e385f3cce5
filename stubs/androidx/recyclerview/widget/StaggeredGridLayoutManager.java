// Stand-in for androidx StaggeredGridLayoutManager: laid out like a grid of spanCount columns.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends GridLayoutManager {
    public StaggeredGridLayoutManager(int spanCount) {
        super(spanCount);
    }
}
