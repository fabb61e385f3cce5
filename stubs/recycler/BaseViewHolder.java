// Stand-in for androidx RecyclerView.ViewHolder, the root of its names (w1.d1_2, w1., app.recycler., app.list.BaseViewHolder).
package recycler;

import android.view.View;

public class BaseViewHolder {
    public final View itemView;
    public int position = -1;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public final int getAdapterPosition() {
        return position;
    }

    public final int e() {
        return position;
    }
}
