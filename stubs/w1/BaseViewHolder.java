// Stand-in for androidx RecyclerView.ViewHolder under the name LinkViewHolder extends.
package w1;

import android.view.View;

public class BaseViewHolder extends d1_2 {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
