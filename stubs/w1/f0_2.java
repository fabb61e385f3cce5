// Stand-in for androidx RecyclerView.Adapter (R8 names): a() count, f() bind, g() create, d()/e() notify.
package w1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class f0_2 {
    /** The adapter's observable; d(start, count) is notifyItemRangeInserted. */
    public final Observable a = new Observable();
    public final Observable observable = a;
    public RecyclerView recyclerView;

    public abstract int a();

    public abstract void f(d1_2 holder, int position);

    public abstract d1_2 g(RecyclerView parent, int viewType);

    /** What the RecyclerView calls; the readable-named adapters bind their own holder type. */
    public recycler.BaseViewHolder createHolder(RecyclerView parent, int viewType) {
        return g(parent, viewType);
    }

    public void bindHolder(recycler.BaseViewHolder holder, int position) {
        f((d1_2) holder, position);
    }

    /** notifyDataSetChanged. */
    public final void d() {
        if (recyclerView != null) {
            recyclerView.populate();
        }
    }

    /** notifyItemChanged. */
    public final void e(int position) {
        if (recyclerView != null) {
            recyclerView.rebind(position);
        }
    }

    public final void notifyItemChanged(int position) {
        e(position);
    }

    public final class Observable {
        public void d(int start, int count) {
            f0_2.this.d();
        }

        public void notifyItemRangeRemoved(int start, int count) {
            f0_2.this.d();
        }
    }
}
