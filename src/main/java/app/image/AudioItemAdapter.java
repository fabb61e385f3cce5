/*
 * Shows a list of audio items in a RecyclerView, lets the user pick items in a contextual action
 * mode, and removes the picked ones. Each bind starts four background threads for the row, styles
 * the card from the item's selected flag, and inflates a grid or list row based on the isListGridA
 * preference. Selection state lives on each VideoItem and in selectedCount and totalSize, which
 * updateActionTitle and updateSelectAllItem show in actionMode. Those helpers and deleteSelected
 * call actionMode directly, so it must be non-null when they run. After a deletion the adapter
 * tells the shared MediaListController what to show and sets its needsReload flag.
 */
package app.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import app.ui.DialogClickHandler;
import app.ui.DialogClickListener;
import app.ui.LinksDismissListener;
import app.videos.FolderItem;
import app.videos.VideoItem;

import com.bumptech.glide.PermissionChecks;
import com.google.android.gms.internal.measurement.DownloadUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.video.go.MainActivity;
import com.video.go.R;
import com.video.go.ui.audios.AudiosFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;


public final class AudioItemAdapter extends RecyclerView.Adapter {
	/**
	 * Built once in the constructor. Its positive button passes this adapter to DialogClickHandler
	 * with code 2, and its dismiss listener is LinksDismissListener with code 1.
	 */
	public final AlertDialog actionDialog;
	public final FragmentActivity context;
	public final MaterialToolbar toolbar;
	public final ArrayList<VideoItem> items;
	/**
	 * Count of selected items; together with totalSize it is shown as the action mode title and
	 * subtitle.
	 */
	public int selectedCount = 0;
	public boolean inSelectionMode = false;
	public final SharedPreferences prefs;
	public ActionMode actionMode;
	/**
	 * Position whose check animation plays on its next bind. It is set back to -1 once the
	 * animation plays, so later binds of the same row don't replay it.
	 */
	public int highlightedPosition = -1;
	public final MediaListController host;
	public long totalSize;
	/**
	 * -1 means the default stroke is not yet captured. The first unselected bind copies the card's
	 * stroke width and color from the layout, so a card that had the selected width of 5 can be
	 * restored later.
	 */
	public int defaultStrokeWidth = -1;
	public ColorStateList defaultStrokeColor;
	public SelectionActionCallback actionCallback = new SelectionActionCallback(this, 0);

	/**
	 * audioList is kept by reference, so removals in deleteSelected change the caller's list too.
	 * When the adapter is built by FolderListAdapter.onFolderClick, that list is the folder's own
	 * items list.
	 */
	public AudioItemAdapter(final FragmentActivity activity, final ArrayList audioList, final MaterialToolbar materialToolbar, final MediaListController host) {
		items = audioList;
		context = activity;
		this.host = host;
		toolbar = materialToolbar;
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
		AlertController.AlertParams params = builder.P;
		params.mCancelable = true;
		params.mIconId = R.drawable.ic_delete_fill0_wght400_grad_25_opsz24;
		params.mMessage = activity.getString(R.string.app64);
		MaterialAlertDialogBuilder titled = builder.setTitle(activity.getString(R.string.app12));
		titled.setPositiveButton(activity.getString(R.string.app12), new DialogClickHandler(2, this));
		titled.setNegativeButton(activity.getString(R.string.app13), new DialogClickListener(1));
		titled.P.mOnDismissListener = new LinksDismissListener(1);
		actionDialog = builder.create();
		// Private preferences file "f"; its isListGridA flag chooses the row layout in
		// onCreateViewHolder.
		prefs = activity.getSharedPreferences
			("f", 0);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
		final VideoItem audioItem = items.get(position);
		final AudioViewHolder audioViewHolder = (AudioViewHolder) baseViewHolder;
		// Each of the four tasks runs on a new thread started for every bind, and the bind returns
		// without waiting for any of them.
		new Thread(new TextLoader(audioItem, audioViewHolder)).start();
		new Thread(new TextLoader(audioViewHolder, audioItem)).start();
		int strokeWidthLocal;
		// Selected cards get the animated check, a fixed stroke color and width 5. Unselected
		// cards hide the check and go back to the cached default stroke.
		if (audioItem.selected) {
			audioViewHolder.checkAnimation.setVisibility(View.VISIBLE);
			if (highlightedPosition == position) {
				highlightedPosition = -1;
				audioViewHolder.checkAnimation.playAnimation();
			}
			audioViewHolder.card.setStrokeColor(Color.parseColor("#FF0000"));
			strokeWidthLocal = 5;
		} else {
			if (defaultStrokeWidth == -1) {
				defaultStrokeWidth = audioViewHolder.card.getStrokeWidth();
				defaultStrokeColor = audioViewHolder.card.getStrokeColorStateList();
			}
			audioViewHolder.checkAnimation.setVisibility(View.GONE);
			audioViewHolder.card.setStrokeColor(defaultStrokeColor);
			strokeWidthLocal = defaultStrokeWidth;
		}
		audioViewHolder.card.setStrokeWidth(strokeWidthLocal);
		new Thread(new ImageTask(this, audioItem, audioViewHolder, 0)).start();
		audioViewHolder.titleText.setText(audioItem.name);
		new Thread(new ImageTask(this, audioItem, audioViewHolder, 1)).start();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
		View inflate;
		if (prefs.getBoolean("isListGridA", false)) {
			inflate = LayoutInflater.from(recyclerView.getContext())
				.inflate(R.layout.custom_audio_grid, recyclerView, false);
		} else {
			inflate = LayoutInflater.from
					(recyclerView.getContext())
					.inflate
						(R.layout.custom_audio_list,

							recyclerView, false);
		}
		return new AudioViewHolder(this, inflate);
	}

	public void deleteSelected() {
		final ArrayList list = this.items;
		Context context = this.context;
		if (PermissionChecks.canReadMedia(context, 2)) {
			// Walks from the last index down to 0 so that removing an item never shifts an index
			// still to be visited. Example: with items 0..3 and items 1 and 3 selected, index 3 is
			// removed first, then 1, and items 0 and 2 are kept.
			int index = list.size() - 1;
			while (true) {
				if (((VideoItem) list.get(index)).selected) {
					int sdk = Build.VERSION.SDK_INT;
					// The content resolver delete runs only on API 29 and lower. On newer releases
					// the item is still dropped from both lists.
					if (sdk <= 29) {
						context.getContentResolver()
							.delete(((VideoItem) list.get(index)).uri, null, null);
					}
					// list.remove(index) returns the removed item, which is then removed by
					// equality from the fragment's full audioList.
					AudiosFragment.audioList.remove(list.remove(index));
				}
				if (index == 0) break;
				index--;
			}
			actionMode.finish();
			// If the current folder still has items, its card is refreshed and the remaining items
			// are shown again. If the folder is now empty, it is removed from the folder list and
			// the view switches back to the folder list.
			if (AudiosFragment.inFolder) {
				if (!list.isEmpty()) {
					host.folderAdapter.notifyItemChanged(host.currentFolderIndex());

					host.showItems(((FolderItem) AudioFoldersViewModel.folders.get(host.currentFolderIndex())).name, list);
				} else {
					if (list != null && !list.isEmpty()) {
						host.emptyView.setVisibility(View.GONE);
					}
					if (AudiosFragment.inFolder) {
						AudiosFragment.audiosController.folderList.setVisibility(View.VISIBLE);
						AudiosFragment.audiosController.itemList.setVisibility(View.GONE);
					}
					// The index comes from host.currentFolderIndex(), which is read before
					// inFolder is cleared below.
					AudioFoldersViewModel.folders.remove(host.currentFolderIndex());
					host.folderAdapter.mObservable.notifyItemRangeRemoved(host.currentFolderIndex(), 1);
					AudiosFragment.inFolder = false;
					updateEmptyState();
				}
			} else {
				if (list.size() == 0) {
					if (list != null && !list.isEmpty()) {
						host.emptyView.setVisibility(View.GONE);
					}
					host.emptyView.setVisibility(View.VISIBLE);
				} else {
					host.emptyView.setVisibility(View.GONE);
				}
				updateEmptyState();
			}
			// FolderDismissListener mode 0 reads this flag through AudiosFragment.audiosController
			// when the dialog closes.
			host.needsReload = true;
			Toast.makeText(context, context.getString(R.string.app63), Toast.LENGTH_SHORT)
				.show();
		}
	}

	public void updateEmptyState() {
		// When rankingDialog.isFile is set, every audio item is shown as one flat list with an
		// empty title. Otherwise the host rebuilds its own list.
		if (MainActivity.rankingDialog.isFile) {
			host.showItems("", AudiosFragment.audioList);
		} else {
			host.refreshList();
		}
	}

	public static void updateActionTitle(AudioItemAdapter audioItemAdapter) {
		// The title is the count in decimal, so 3 selected items give "3". The subtitle is
		// totalSize formatted by DownloadUtils.formatSize.
		String format = String.format("%d", audioItemAdapter.selectedCount);
		audioItemAdapter.actionMode.setTitle(format);
		audioItemAdapter.actionMode.setSubtitle(DownloadUtils.formatSize(audioItemAdapter.context, audioItemAdapter.totalSize));
	}

	public static void updateSelectAllItem(AudioItemAdapter audioItemAdapter) {
		if (audioItemAdapter.actionMode.getMenu() != null) {
			MenuItem findItem = audioItemAdapter.actionMode.getMenu().findItem(R.id.selectAll);
			// Once every item is selected, for example 4 of 4, the menu item offers unselect all;
			// any lower count shows select all. A null menu skips the update.
			if (audioItemAdapter.selectedCount == audioItemAdapter.items.size()) {
				findItem.setTitle(audioItemAdapter.context.getString(R.string.unselectall));
				findItem.setIcon(R.drawable.deselect_24px);
			} else {
				findItem.setTitle(audioItemAdapter.context.getString(R.string.selectAll));
				findItem.setIcon(R.drawable.select_all_24px);
			}
		}
	}
}
