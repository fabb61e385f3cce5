// Stand-in for androidx RecyclerView.Adapter with readable names, over app.recycler.BaseViewHolder.
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LinkDao extends w1.f0_2 {
    public abstract int getItemCount();

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);

    public abstract recycler.BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final int a() {
        return getItemCount();
    }

    @Override
    public final void f(w1.d1_2 holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public final w1.d1_2 g(RecyclerView parent, int viewType) {
        return (w1.d1_2) onCreateViewHolder(parent, viewType);
    }

    @Override
    public final recycler.BaseViewHolder createHolder(RecyclerView parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    @Override
    public void bindHolder(recycler.BaseViewHolder holder, int position) {
        onBindViewHolder((BaseViewHolder) holder, position);
    }
}
