// Stand-in for androidx RecyclerView with its ViewHolder and Adapter: a LinearLayout that creates and binds one holder per item, in rows of the layout manager's span, and scrolls them by a drag.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LinearLayoutManager layoutManager = new LinearLayoutManager(VERTICAL);
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private float lastY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Rows take their own height, so the content may run past the list's bottom. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getMeasuredWidth(), resolveSize(getMeasuredHeight(), heightMeasureSpec));
    }

    /** New content that ends higher keeps the list within it. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getScrollY() > end()) {
            scrollTo(getScrollX(), end());
        }
    }

    private int end() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(getChildCount() - 1).getBottom() + getPaddingBottom() - getHeight());
    }

    /** A drag past the touch slop is the list's, not the row's. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Scrolls by the drag within the content; each scroll reaches the listeners through onScrollChanged.
     * A list whose content fits leaves the touch to its parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int y = Math.max(0, Math.min(end(), getScrollY() + (int) (lastY - event.getY())));
            if (y != getScrollY()) {
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollTo(getScrollX(), y);
            }
        }
        lastY = event.getY();
        return end() > 0;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null && this.adapter.recyclerView == this) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        populate();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        populate();
    }

    /** Drops every holder and creates and binds one per item again. */
    public void populate() {
        removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        int span = Math.max(1, layoutManager.spanCount);
        setOrientation(span > 1 ? VERTICAL : layoutManager.orientation);
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = i;
            holders.add(holder);
            if (span == 1) {
                addView(holder.itemView);
            } else {
                if (i % span == 0) {
                    row = new LinearLayout(getContext());
                    row.setWeightSum(span);
                    addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                row.addView(holder.itemView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            adapter.onBindViewHolder(holder, i);
        }
    }

    /** Binds the holder at the position again. */
    public void rebind(int position) {
        if (adapter == null || position < 0) {
            return;
        }
        if (position >= holders.size() || holders.size() != adapter.getItemCount()) {
            populate();
            return;
        }
        adapter.onBindViewHolder(holders.get(position), position);
    }

    /** The item view and its adapter position. */
    public static class ViewHolder {
        public final View itemView;
        public int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** The items' count, holders and binding; a notify rebinds the list it is set on. */
    public abstract static class Adapter {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();
        public RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.populate();
            }
        }

        public final void notifyItemChanged(int position) {
            if (recyclerView != null) {
                recyclerView.rebind(position);
            }
        }

        public final class AdapterDataObservable {
            public void notifyItemRangeInserted(int start, int count) {
                notifyDataSetChanged();
            }

            public void notifyItemRangeRemoved(int start, int count) {
                notifyDataSetChanged();
            }
        }
    }
}
