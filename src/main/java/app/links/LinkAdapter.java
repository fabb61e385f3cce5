/*
 * Backs a RecyclerView of LinkItem rows and holds the multi-selection state that LinkViewHolder
 * changes: selectionMode, selectedCount, lastSelected and the ActionMode. The constructor builds a
 * cancelable delete-confirmation AlertDialog once, with its positive and negative buttons and
 * dismiss listener supplied by outside handler objects. Static helpers refresh the action mode
 * title with the selected count and switch the select-all menu item between its select and
 * unselect forms. Binding hides empty titles and gives selected cards a red 5-pixel stroke,
 * restoring the captured default stroke on the other cards.
 */
package app.links;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.video.go.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import app.ui.DialogClickListener;
import app.ui.DialogClickHandler;
import app.ui.LinksDismissListener;


import app.image.SelectionActionCallback;

public final class LinkAdapter extends RecyclerView.Adapter {
    public final LinearLayout emptyLayout;

    public final MaterialToolbar toolbar;
    public final ExtendedFloatingActionButton fab;
    public boolean selectionMode = false;
    public int selectedCount = 0;
    /**
     * Position whose check animation should play on its next bind; -1 means none.
     */
    public int lastSelected = -1;
    /**
     * Stays -1 until the first unselected row is bound, when that card's stroke width and color
     * are captured for later reuse.
     */
    public int defaultStrokeWidth = -1;
    public ColorStateList defaultStrokeColor;
    public final AlertDialog dialog;
    public ActionMode actionMode;
    public SelectionActionCallback selectionCallback = new SelectionActionCallback(this, 3);

    public final ArrayList<LinkItem> items;

    public LinkAdapter(ArrayList<LinkItem> items, MaterialToolbar toolbar, LinearLayout emptyLayout, ExtendedFloatingActionButton fab) {
        this.items = items;
        this.emptyLayout = emptyLayout;
        this.fab = fab;
        this.toolbar = toolbar;

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(toolbar.getContext(), 0);
        // Cancelable, icon and message are written straight into the builder's AlertParams;
        // setTitle returns the same builder, so every setting lands in the one dialog.
        AlertController.AlertParams params = builder.P;
        params.mCancelable = true;
        params.mIconId = R.drawable.ic_delete_fill0_wght400_grad_25_opsz24;
        params.mMessage = toolbar.getContext().getString(R.string.app65);
        MaterialAlertDialogBuilder titledBuilder = builder.setTitle(toolbar.getContext().getString(R.string.app12));
        titledBuilder.setPositiveButton(toolbar.getContext().getString(R.string.app12), new DialogClickHandler(5, this));
        titledBuilder.setNegativeButton(toolbar.getContext().getString(R.string.app13), new DialogClickListener(5));
        titledBuilder.P.mOnDismissListener = new LinksDismissListener(4);
        // Created once per adapter and kept for reuse.
        dialog = builder.create();
    }


    /**
     * Requires actionMode to be non-null; for example, 3 selected items give the title "3" and an
     * empty subtitle.
     */
    public static void updateTitle(LinkAdapter adapter) {
        String formattedCount = String.format("%d", adapter.selectedCount);
        adapter.actionMode.setTitle(formattedCount);
        adapter.actionMode.setSubtitle("");
    }


    public static void updateSelectAllItem(LinkAdapter adapter) {
        // The menu is checked for null before the select-all item is looked up.
        if (adapter.actionMode.getMenu() != null) {
            MenuItem selectAllItem = adapter.actionMode.getMenu().findItem(R.id.selectAll);
            // Compares counts only: 4 of 4 selected shows the unselect label and deselect icon,
            // and so does an empty list with 0 selected.
            if (adapter.selectedCount == adapter.items.size()) {
                selectAllItem.setTitle(adapter.emptyLayout.getContext().getString(R.string.unselectall));
                selectAllItem.setIcon(R.drawable.deselect_24px);
            } else {
                selectAllItem.setTitle(adapter.emptyLayout.getContext().getString(R.string.selectAll));
                selectAllItem.setIcon(R.drawable.select_all_24px);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final LinkItem item = items.get(position);
        LinkViewHolder linkHolder = (LinkViewHolder) holder;
        // Holders are recycled, so a non-empty name must make the title visible again after an
        // empty one hid it.
        if (item.name.equals("")) {
            linkHolder.titleView.setVisibility(View.GONE);
        } else {
            linkHolder.titleView.setVisibility(View.VISIBLE);
            linkHolder.titleView.setText(item.name);
        }

        linkHolder.linkView.setText(item.url);

        if (item.selected) {
            linkHolder.animationView.setVisibility(View.VISIBLE);
            // Only the row just selected animates; resetting lastSelected before playing keeps
            // later rebinds from replaying it.
            if (lastSelected == position) {
                lastSelected = -1;
                linkHolder.animationView.playAnimation();
            }
            linkHolder.cardView.setStrokeColor(Color.parseColor("#FF0000"));
            linkHolder.cardView.setStrokeWidth(5);
        } else {
            // Captured lazily from the first unselected row bound, then reused to undo the red
            // selection stroke on recycled cards.
            if (defaultStrokeWidth == -1) {
                // Store the default stroke width and color if not already stored
                defaultStrokeWidth = linkHolder.cardView.getStrokeWidth();
                defaultStrokeColor = linkHolder.cardView.getStrokeColorStateList();
            }

            // Selected rows show it again above.
            linkHolder.animationView.setVisibility(View.GONE);
            linkHolder.cardView.setStrokeColor(defaultStrokeColor);
            linkHolder.cardView.setStrokeWidth(defaultStrokeWidth);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.custom_list_link, parent, false);
        // Each holder keeps this adapter so it can reach the items and the selection state.
        return new LinkViewHolder(this, view);
    }

}
