// Stand-in for androidx RecyclerView.ViewHolder (R8 name); e() is its adapter position.
package w1;

import android.view.View;

public class d1_2 extends recycler.BaseViewHolder {
    public d1_2(View itemView) {
        super(itemView);
    }
}
