/*
 * Binds one folder card and turns taps into either opening the folder or changing a multi-select
 * held by the owning FolderListAdapter. A long press starts the adapter's action mode if it is not
 * running and then toggles the card. A plain tap toggles only while selection mode is on;
 * otherwise it opens the folder at the holder's adapter position. Each toggle flips the FolderItem
 * flag, moves selectedCount and totalSize by one folder's size, then refreshes the title, the row
 * and the select-all item.
 */
package app.videos;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.video.go.R;

import java.util.ArrayList;

import app.image.FolderListAdapter;

public final class FolderViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener, View.OnLongClickListener {
    public final FolderListAdapter owner;
    public final TextView folderName, videoCount;
    public final MaterialCardView card;
    public FolderViewHolder(FolderListAdapter adapter, View view) {
        super(view);
        owner = adapter;
        folderName = view.findViewById(R.id.textFolder);
        view.findViewById(R.id.image_folder);
        videoCount = view.findViewById(R.id.text_nu);
        card = view.findViewById(R.id.onClick);
        // Both listeners go on the card found by R.id.onClick, so taps and long presses reach this
        // holder through the card.
        card.setOnClickListener(this);
        card.setOnLongClickListener(this);
    }

    /**
     * The FolderItem "selected" flag is the selection state. selectedCount and totalSize are
     * adjusted in step with it so the action-mode title stays right.
     */
    public final void toggleSelection() {
        boolean selected = owner.folders.get(getAdapterPosition()).selected;
        FolderListAdapter adapter= owner;
        ArrayList<FolderItem> folders = adapter.folders;

        if (selected) {
            folders.get(getAdapterPosition()).selected= false;
            adapter.selectedCount--;
            long folderSize = folders.get(getAdapterPosition()).totalSize;
            adapter.totalSize = adapter.totalSize - folderSize;
            adapter.updateActionTitle();
            adapter.notifyItemChanged(getAdapterPosition());
            adapter.updateSelectAllItem();
            int remaining = adapter.selectedCount;
            // Deselecting the last selected folder ends selection mode and finishes the action
            // mode. For example, with two folders selected, two deselects bring selectedCount to 0
            // and close the mode.
            if (remaining == 0) {
                adapter.inSelectionMode = false;
                adapter.actionMode.finish();
                return;
            }
        } else {
            folders.get(getAdapterPosition()).selected= true;
            adapter.selectedCount++;
            long folderSize = folders.get(getAdapterPosition()).totalSize;
            adapter.totalSize = adapter.totalSize + folderSize;
            adapter.updateActionTitle();
            adapter.notifyItemChanged(getAdapterPosition());
            adapter.updateSelectAllItem();
        }
    }

    @Override
    public void onClick(View view) {
        FolderListAdapter adapter = owner;

        if (adapter.inSelectionMode) {
            toggleSelection();
        } else {
            adapter.onFolderClick(getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        FolderListAdapter adapter = owner;

        if (!adapter.inSelectionMode) {
            adapter.inSelectionMode= true;
            // The flag is set before the action mode starts, so the toggle below and any later
            // plain taps take the selection path.
            adapter.host.activity.startActionMode(adapter.actionCallback);
        }
        // Runs in both cases, so the long-pressed folder becomes selected when the mode starts, or
        // flips if the mode was already running.
        toggleSelection();
        return true;
    }
}
