// Stand-in for androidx RecyclerView.ViewHolder under the name VideoViewHolder extends.
package app.list;

import android.view.View;

public class BaseViewHolder extends app.recycler.BaseViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
