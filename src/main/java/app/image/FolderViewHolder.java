/*
 * Binds one audio folder card and turns taps into either opening the folder or changing the
 * selection. A long press starts the adapter's action mode if needed and then toggles the folder.
 * A plain tap toggles only while selection mode is on; otherwise it opens the folder. Each toggle
 * keeps the adapter's selectedCount, totalSize, title, card and select-all item in step.
 */
package app.image;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.videos.FolderItem;

import com.google.android.material.card.MaterialCardView;
import com.video.go.R;

import java.util.ArrayList;


/**
 * Holder for one folder card. The folder's selected flag is its selection state.
 */
public final class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
	public final FolderListAdapter adapter;
	public final MaterialCardView card;
	public final TextView itemCount;
	public final TextView folderName;

	public FolderViewHolder(final FolderListAdapter adapter, final View view) {
		super(view);
		this.adapter = adapter;
		folderName = view.findViewById(R.id.textFolder);
		itemCount = view.findViewById(R.id.text_nu);
		card = view.findViewById(R.id.onClick);
		view.findViewById(R.id.image_folder);
		card.setOnClickListener(this);
		card.setOnLongClickListener(this);
	}

	/**
	 * Adds or subtracts the folder's own totalSize. For example, selecting folders of 10 and 30
	 * bytes gives 40, and then dropping the first leaves 30. When the count falls to 0, selection
	 * mode ends and the action mode is finished.
	 */
	public void toggleSelection() {
		final ArrayList<FolderItem> folders = this.adapter.folders;
		if (folders.get(getAdapterPosition()).selected) {
			folders.get(getAdapterPosition()).selected = false;
			adapter.selectedCount--;
			adapter.totalSize -= folders.get(getAdapterPosition())
				.totalSize;
			adapter.updateActionTitle();
			adapter.notifyItemChanged(getAdapterPosition());
			adapter.updateSelectAllItem();
			if (adapter.selectedCount == 0) {
				adapter.inSelectionMode = false;
				adapter.actionMode.finish();
			}
		} else {
			folders.get(getAdapterPosition()).selected = true;
			adapter.selectedCount++;
			adapter.totalSize += folders.get(getAdapterPosition())
				.totalSize;
			adapter.updateActionTitle();
			adapter.notifyItemChanged(getAdapterPosition());
			adapter.updateSelectAllItem();
		}
	}

	@Override
	public void onClick(View view) {
		if (adapter.inSelectionMode) {
			toggleSelection();
		} else {
			adapter.onFolderClick(getAdapterPosition());
		}
	}

	@Override
	public boolean onLongClick(View view) {
		if (!adapter.inSelectionMode) {
			adapter.inSelectionMode = true;
			// Started before the toggle below, which writes to adapter.actionMode's title.
			adapter.host.toolbar.startActionMode(adapter.actionCallback);
		}
		toggleSelection();
		return true;
	}
}
