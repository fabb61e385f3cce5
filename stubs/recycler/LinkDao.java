// Stand-in for androidx RecyclerView.Adapter with readable names, over recycler.BaseViewHolder.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LinkDao extends app.recycler.LinkDao {
    public abstract void onBindViewHolder(BaseViewHolder holder, int position);

    @Override
    public final void onBindViewHolder(app.recycler.BaseViewHolder holder, int position) {
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public final void bindHolder(BaseViewHolder holder, int position) {
        onBindViewHolder(holder, position);
    }
}
