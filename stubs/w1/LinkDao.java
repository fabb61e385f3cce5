// Stand-in for androidx RecyclerView.Adapter with readable names, over w1.BaseViewHolder.
package w1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LinkDao extends listing.LinkDao {
    public abstract int getItemCount();

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);

    public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final int a() {
        return getItemCount();
    }

    @Override
    public final void f(d1_2 holder, int position) {
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public final d1_2 g(RecyclerView parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }
}
