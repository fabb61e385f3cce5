// Stand-in for androidx RecyclerView.ViewHolder under the name the video holders extend.
package app.recycler;

import android.view.View;

public class BaseViewHolder extends w1.BaseViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
