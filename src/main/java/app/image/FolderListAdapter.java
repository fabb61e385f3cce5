/*
 * Lists media folders in a RecyclerView for either audio (mode 0) or video (mode 1), and handles
 * opening, multi-selecting, sharing and deleting them. The constructor that runs fixes the mode.
 * The mode then picks the row holder type, the layout preference key, the dialog click codes, and
 * which global list and fragment statics are touched. Opening a folder hands the folder's own
 * items list to a new item adapter on the host's item RecyclerView. Selection state lives on each
 * FolderItem and in selectedCount and totalSize, which actionMode shows. Deletions set the host's
 * needsReload flag and re-show the content.
 */
package app.image;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import app.ui.DialogClickHandler;
import app.ui.DialogClickListener;
import app.ui.LinksDismissListener;
import app.videos.FolderItem;
import app.videos.VideoAdapter;
import app.videos.VideoItem;

import com.bumptech.glide.PermissionChecks;
import com.google.android.gms.internal.measurement.DownloadUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.video.go.MainActivity;
import com.video.go.R;
import com.video.go.ui.audios.AudiosFragment;
import com.video.go.ui.videos.VideosFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;


public final class FolderListAdapter extends RecyclerView.Adapter {
	/**
	 * Built by createDialog during construction.
	 */
	public final AlertDialog actionDialog;
	public final SharedPreferences prefs;
	public final ArrayList<FolderItem> folders;
	public final FragmentActivity context;
	public final MediaListController host;
	// 0 lists audio folders, 1 lists video folders
	public final int mode;
	/**
	 * Count of selected folders; together with totalSize it is kept in step by
	 * FolderViewHolder.toggleSelection and shown by updateActionTitle.
	 */
	public int selectedCount = 0;
	public boolean inSelectionMode = false;
	public ActionMode actionMode;
	public long totalSize;
	public SelectionActionCallback actionCallback;

	/**
	 * Audio constructor: mode 0, callback code 1. mode and context are assigned before
	 * createDialog runs because the dialog reads both.
	 */
	public FolderListAdapter(final FragmentActivity activity, final ArrayList folderList, final MediaListController host) {
		this.mode = 0;
		this.actionCallback = new SelectionActionCallback(this, 1);
		this.folders = folderList;
		this.context = activity;
		this.host = host;
		this.actionDialog = (AlertDialog) createDialog();
		this.prefs = activity.getSharedPreferences("f", Context.MODE_PRIVATE);
	}

	/**
	 * Video constructor. The marker value is never read; calling this overload is what sets mode 1
	 * and callback code 5.
	 */
	public FolderListAdapter(final FragmentActivity activity, final ArrayList folderList, final MediaListController host, final int marker) {
		this.mode = 1;
		this.actionCallback = new SelectionActionCallback(this, 5);
		this.folders = folderList;
		this.context = activity;
		this.host = host;
		this.actionDialog = (AlertDialog) createDialog();
		this.prefs = activity.getSharedPreferences("f", Context.MODE_PRIVATE);
	}

	@Override
	public int getItemCount() {
		return folders.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, final int pos) {
		int strokeWidth;
		final FolderItem folderItem = folders.get(pos);
		String rootFolder = host.rootFolder;
		// A folder whose path equals the host's rootFolder is labelled with the emulated string
		// instead of its own name.
		final boolean isRoot = rootFolder.equals(folderItem.path);
		switch (mode) {
			case 0: {
				final FolderViewHolder folderViewHolder = (FolderViewHolder) baseViewHolder;
				final TextView countText = folderViewHolder.itemCount;
				String folderName = isRoot ? countText.getContext()
					.getString(R.string.emulated) : folderItem.name;
				folderViewHolder.folderName.setText(folderName);
				// Selected folders get a tinted background, a fixed stroke color and width 5. The
				// others get a transparent background, no stroke color and width 0.
				if (this.folders.get(pos).selected) {
					folderViewHolder.card.setCardBackgroundColor(Color.parseColor("#0DFFB1B1"));
					folderViewHolder.card.setStrokeColor(Color.parseColor("#E23E57"));
					strokeWidth = 5;
				} else {
					folderViewHolder.card.setCardBackgroundColor(Color.parseColor("#00000000"));
					folderViewHolder.card.setStrokeColor((ColorStateList) null);
					strokeWidth = 0;
				}
				folderViewHolder.card.setStrokeWidth(strokeWidth);
				// The count line joins the host's formatted item count with the host's suffix for
				// that count; both are based on the size of the folder's items list.
				countText.setText(host.formatCount(this.folders.get(pos).items.size())
					+ host.countSuffix(this.folders.get(pos).items.size()));
				return;
			}
			default: {
				final app.videos.FolderViewHolder videoFolderViewHolder = (app.videos.FolderViewHolder) baseViewHolder;
				final TextView countText = videoFolderViewHolder.videoCount;
				String folderName = isRoot ? countText.getContext()
					.getString(R.string.emulated) : folderItem.name;
				videoFolderViewHolder.folderName.setText(folderName);
				if (this.folders.get(pos).selected) {
					videoFolderViewHolder.card.setCardBackgroundColor(Color.parseColor("#0DFFB1B1"));
					videoFolderViewHolder.card.setStrokeColor(Color.parseColor("#E23E57"));
					strokeWidth = 5;
				} else {
					videoFolderViewHolder.card.setCardBackgroundColor(Color.parseColor("#00000000"));
					videoFolderViewHolder.card.setStrokeColor((ColorStateList) null);
					strokeWidth = 0;
				}
				videoFolderViewHolder.card.setStrokeWidth(strokeWidth);
				countText.setText(host.formatCount(this.folders.get(pos).items.size())
					+ host.countSuffix(this.folders.get(pos).items.size()));
				return;
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
		View inflate;
		switch (mode) {
			case 0:
				// Audio mode reads isListGridA and video mode reads isListGrid from the same
				// preferences file. Both modes use the same grid and list folder layouts; only the
				// holder class differs.
				if (this.prefs.getBoolean("isListGridA", false)) {
					inflate = LayoutInflater.from(recyclerView.getContext())
						.inflate(R.layout.custom_video_grid_folder, recyclerView, false);
				} else {
					inflate = LayoutInflater.from(recyclerView.getContext())
						.inflate(R.layout.custom_video_list_folder, recyclerView, false);
				}
				return new FolderViewHolder(this, inflate);
			default:
				if (this.prefs.getBoolean("isListGrid", false)) {
					inflate = LayoutInflater.from(recyclerView.getContext())
						.inflate(R.layout.custom_video_grid_folder, recyclerView, false);
				} else {
					inflate = LayoutInflater.from(recyclerView.getContext())
						.inflate(R.layout.custom_video_list_folder, recyclerView, false);
				}
				return new app.videos.FolderViewHolder(this, inflate);
		}
	}

	/**
	 * Reads context and mode, so both must be set before this is called. The positive button
	 * passes this adapter to DialogClickHandler with code 3 in audio mode or 7 in video mode. The
	 * negative and dismiss listeners take 2 or 7 in the same way.
	 */
	public Dialog createDialog() {
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.context, 0);
		AlertController.AlertParams params = builder.P;
		params.mCancelable = true;
		params.mIconId = R.drawable.ic_delete_fill0_wght400_grad_25_opsz24;
		params.mMessage = context.getString(R.string.app62);
		MaterialAlertDialogBuilder titled = builder.setTitle(context.getString(R.string.app12));
		switch (mode) {
			case 0:
				titled.setPositiveButton(context.getString(R.string.app12), new DialogClickHandler(3, this));
				titled.setNegativeButton(context.getString(R.string.app13), new DialogClickListener(2));
				titled.P.mOnDismissListener = new LinksDismissListener(2);
				break;
			default:
				titled.setPositiveButton(context.getString(R.string.app12), new DialogClickHandler(7, this));
				titled.setNegativeButton(context.getString(R.string.app13), new DialogClickListener(7));
				titled.P.mOnDismissListener = new LinksDismissListener(7);
				break;
		}
		return builder.create();
	}

	public void updateSelectAllItem() {
		if (actionMode.getMenu() != null) {
			MenuItem findItem = actionMode.getMenu().findItem(R.id.selectAll);
			// When every folder is selected, the menu item offers unselect all; otherwise it
			// offers select all. A null menu skips the update.
			if (selectedCount == this.folders.size()) {
				findItem.setTitle(this.context.getString(R.string.unselectall));
				findItem.setIcon(R.drawable.deselect_24px);
				return;
			}
			findItem.setTitle(this.context.getString(R.string.selectAll));
			findItem.setIcon(R.drawable.select_all_24px);
		}
	}

	/**
	 * Both modes take the same steps; only the fragment statics and the adapter class differ. The
	 * steps are: record the folder, show its items, set folder mode, swap the visibility of the
	 * two lists, and attach a new item adapter. That adapter wraps the folder's own items list, so
	 * items removed there also shrink the folder.
	 */
	public void onFolderClick(int position) {
		switch (mode) {
			case 0: {
				host.setCurrentFolder(position);
				AudiosFragment.currentFolder = ((FolderItem) folders.get(position)).path;
				ArrayList items = ((FolderItem) folders.get(position)).items;
				host.showItems(((FolderItem) folders.get(position)).name, items);
				AudiosFragment.inFolder = true;
				host.folderList.setVisibility(View.GONE);
				RecyclerView recyclerView = host.itemList;
				recyclerView.setVisibility(View.VISIBLE);
				ArrayList folderItems = ((FolderItem) folders.get(position)).items;
				MaterialToolbar materialToolbar = host.toolbar;
				FragmentActivity fragmentActivity = host.activity;
				AudioItemAdapter audioAdapter = new AudioItemAdapter(fragmentActivity, folderItems, materialToolbar, host);
				host.itemAdapter = audioAdapter;
				recyclerView.setAdapter(audioAdapter);
				return;
			}
			default: {
				host.setCurrentFolder(position);
				VideosFragment.currentFolder = ((FolderItem) folders.get(position)).path;
				ArrayList items = ((FolderItem) folders.get(position)).items;
				host.showItems(((FolderItem) folders.get(position)).name, items);
				VideosFragment.isFolderMode = true;
				host.folderList.setVisibility(View.GONE);
				RecyclerView recyclerView = host.itemList;
				recyclerView.setVisibility(View.VISIBLE);
				ArrayList folderItems = ((FolderItem) folders.get(position)).items;
				MaterialToolbar materialToolbar = host.toolbar;
				FragmentActivity fragmentActivity = host.activity;
				VideoAdapter videoAdapter = new VideoAdapter(fragmentActivity, folderItems, materialToolbar, host);
				host.itemAdapter = videoAdapter;
				recyclerView.setAdapter(videoAdapter);
				return;
			}
		}
	}

	public void deleteSelected() {
		ArrayList folders = this.folders;
		Context context = this.context;
		// PermissionChecks.canReadMedia gets 2 in audio mode and 1 in video mode, and nothing is removed unless it returns
		// true.
		if (PermissionChecks.canReadMedia(context, mode == 0 ? 2 : 1)) {

			// Goes from the last folder down, so removing one folder does not shift folders not
			// yet checked.
			for (int index = folders.size() - 1; index >= 0; index--) {
				if (((FolderItem) folders.get(index)).selected) {
					for (int j = ((FolderItem) folders.get(index)).items.size() - 1; j >= 0; j--) {
						// Each item's content is deleted only on API 29 (Q) and lower. On every
						// release, the folder's items are then removed by equality from the
						// fragment's full audio or video list before the folder itself is dropped.
						if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
							context.getContentResolver()
								.delete(((VideoItem) ((FolderItem) folders.get(index)).items.get(j)).uri, null, null);
						}
					}
					(mode == 0 ? AudiosFragment.audioList : VideosFragment.videoList).removeAll(((FolderItem) folders.get(index)).items);
					folders.remove(index);
				}
			}

			// Audio mode finishes actionMode unconditionally, so it must be non-null there. Video
			// mode skips the call when actionMode is null.
			if (mode == 0) {
				actionMode.finish();
			} else if (actionMode != null) {
				actionMode.finish();
			}
			// When no folders remain, the empty view is shown before the content is re-shown.
			if (folders.isEmpty()) {
				host.emptyView.setVisibility(View.VISIBLE);
				updateEmptyView();
			}
			updateEmptyState();
			// FolderDismissListener mode 0 consumes this flag through
			// AudiosFragment.audiosController.
			host.needsReload = true;
			Toast.makeText(context, context.getString(R.string.app63), Toast.LENGTH_SHORT)
				.show();
		}
	}

	/**
	 * When rankingDialog.isFile is set, the full audio or video list is shown flat with an empty
	 * title. Otherwise the host rebuilds its own list.
	 */
	public void updateEmptyState() {
		switch (mode) {
			case 0:
				if (MainActivity.rankingDialog.isFile) {
					host.showItems("", AudiosFragment.audioList);
				} else {
					host.refreshList();
				}
				return;
			default:
				if (MainActivity.rankingDialog.isFile) {
					host.showItems("", VideosFragment.videoList);
				} else {
					host.refreshList();
				}
				return;
		}
	}

	public void shareSelected() {
		ArrayList folders = this.folders;
		Context context = this.context;
		// Collects the URI of every item in every selected folder, folder by folder in list order.
		// With nothing selected the list is empty, but the chooser still opens.
		ArrayList arrayList = new ArrayList();
		for (int i = 0; i < folders.size(); i++) {
			if (((FolderItem) folders.get(i)).selected) {
				for (int j = 0; j < ((FolderItem) folders.get(i)).items.size(); j++) {
					arrayList.add(((VideoItem) ((FolderItem) folders.get(i)).items.get(j)).uri);
				}
			}
		}
		Intent intent = new Intent();
		intent.setAction("android.intent.action.SEND_MULTIPLE");
		intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
		intent.setType(mode == 0 ? "audio/*" : "video/*");
		context.startActivity(Intent.createChooser(intent, null));
	}

	public void updateActionTitle() {
		// The title is selectedCount in decimal, so 2 selected folders give "2". The subtitle is
		// totalSize passed through DownloadUtils.formatSize.
		String format = String.format("%d", selectedCount);
		actionMode.setTitle(format);
		actionMode.setSubtitle(DownloadUtils.formatSize(context, totalSize));
	}

	public void updateEmptyView() {
		// Hides the empty view only when at least one folder remains; this method never shows it.
		if (this.folders != null && !this.folders.isEmpty()) {
			host.emptyView.setVisibility(View.GONE);
		}
	}
}
