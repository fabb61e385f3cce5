/*
 * Shows the current video list in a RecyclerView and runs multi-select and deletion for it. Rows
 * are inflated as a grid or a list depending on the "isListGrid" preference. Each VideoItem's
 * selected flag drives the card's check animation and stroke, while selectedCount and totalSize
 * feed the action-mode title and subtitle through updateTitle and updateSelectAllItem.
 * deleteSelected removes selected items from this list and from VideosFragment.videoList, finishes
 * the action mode, then updates the folder views through the MediaListController or falls back to
 * refreshList. The delete confirmation dialog is built once in the constructor and its positive
 * button handler is given this adapter.
 */
package app.videos;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.google.android.gms.internal.measurement.DownloadUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.video.go.MainActivity;
import com.video.go.R;
import com.video.go.ui.videos.VideosFragment;

import java.util.ArrayList;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.image.MediaListController;
import app.image.SelectionActionCallback;
import app.ui.DialogClickHandler;
import app.ui.DialogClickListener;
import app.ui.LinksDismissListener;

public final class VideoAdapter extends RecyclerView.Adapter {
    public final ArrayList<VideoItem> videos;
    public final MediaListController controller;
    public final AlertDialog deleteDialog;
    public final MaterialToolbar toolbar;
    public final FragmentActivity activity;
    public final SharedPreferences prefs;
    public boolean selectionMode = false;
    /**
     * lastSelectedIndex is reset to -1 once its row has played the check animation;
     * defaultStrokeWidth stays -1 until the first unselected card is bound and its stroke is
     * captured.
     */
    public int selectedCount = 0, lastSelectedIndex = -1, defaultStrokeWidth = -1;
    public long totalSize;
    public ActionMode actionMode;
    public ColorStateList strokeColor;
    public SelectionActionCallback actionCallback = new SelectionActionCallback(this, 4);

    public VideoAdapter(FragmentActivity activity, ArrayList videos, MaterialToolbar toolbar,
                        MediaListController controller) {
        this.videos = videos;
        this.activity = activity;
        this.controller = controller;

        // Built once and reused. The dialog is cancelable, and its title and positive button share
        // the app12 string.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
        AlertController.AlertParams params = builder.P;
        params.mCancelable = true;
        params.mIconId = R.drawable.ic_delete_fill0_wght400_grad_25_opsz24;
        params.mMessage = activity.getString(R.string.app62);
        MaterialAlertDialogBuilder titledBuilder = builder.setTitle(activity.getString(R.string.app12));
        titledBuilder.setPositiveButton(activity.getString(R.string.app12), new DialogClickHandler(6,
                this));
        titledBuilder.setNegativeButton(activity.getString(R.string.app13), new DialogClickListener(6));
        titledBuilder.P.mOnDismissListener = new LinksDismissListener(6);
        deleteDialog = builder.create();
        this.toolbar = toolbar;
        // Per-video values keyed by file path, and the "isListGrid" flag, are read from the
        // private preferences file "f".
        prefs = activity.getSharedPreferences("f",
                Context.MODE_PRIVATE);
    }

    /**
     * Needs actionMode to be set. The title is selectedCount in decimal, e.g. 3 selected videos
     * show "3". The subtitle is totalSize formatted by DownloadUtils.formatSize.
     */
    public static void updateTitle(
            VideoAdapter videoAdapter) {
        videoAdapter.actionMode.setTitle(
                String.format("%d", videoAdapter.selectedCount));
        videoAdapter.actionMode.setSubtitle(
                DownloadUtils.formatSize(videoAdapter.activity,
                        videoAdapter.totalSize));
    }

    public static void updateSelectAllItem(
            VideoAdapter videoAdapter) {
        // The item is only changed when the action mode has a menu.
        if (videoAdapter.actionMode.getMenu() != null) {
            MenuItem findItem = videoAdapter.actionMode.getMenu().findItem(R.id.selectAll);
            int iconRes;
            // When every video is selected, the item offers "unselect all" with the deselect icon.
            // For example, 5 of 5 selected shows unselectall, while 4 of 5 shows selectAll.
            if (videoAdapter.selectedCount == videoAdapter.videos.size()) {
                findItem.setTitle(videoAdapter.activity.getString(R.string.unselectall));
                iconRes = R.drawable.deselect_24px;
            } else {
                findItem.setTitle(videoAdapter.activity.getString(R.string.selectAll));
                iconRes = R.drawable.select_all_24px;
            }
            findItem.setIcon(iconRes);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoItem item = videos.get(position);
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        ImageView imageView = videoViewHolder.thumbnail;
        // Each bind starts two new background threads running DetailTextTask, with the item and
        // holder passed in opposite order.
        new Thread(new DetailTextTask(item, videoViewHolder)).start();
        new Thread(new DetailTextTask(videoViewHolder, item)).start();
        boolean selected = item.selected;
        MaterialCardView materialCardView = videoViewHolder.card;
        LottieAnimationView lottieAnimationView = videoViewHolder.checkAnimation;
        int strokeWidth;
        if (selected) {
            lottieAnimationView.setVisibility(View.VISIBLE);
            int previous = lastSelectedIndex;
            // The check animation plays only for the row that matches lastSelectedIndex. The index
            // is then cleared, so a later rebind of that row shows the check without replaying it.
            if (previous == position) {
                lastSelectedIndex = -1;
                lottieAnimationView.playAnimation();
            }
            // Selected cards get a fixed stroke colour and a stroke width of 7 px.
            materialCardView.setStrokeColor(Color.parseColor("#E23E57"));
            strokeWidth = 7;
        } else {
            // The stroke width and colour are captured from the first unselected card bound. They
            // are then reused to restore any card that loses its selection.
            if (defaultStrokeWidth == -1) {
                defaultStrokeWidth = materialCardView.getStrokeWidth();
                strokeColor = materialCardView.getStrokeColorStateList();

            }
            lottieAnimationView.setVisibility(View.GONE);
            materialCardView.setStrokeColor(strokeColor);
            strokeWidth = defaultStrokeWidth;
        }
        materialCardView.setStrokeWidth(strokeWidth);
        // Any exception from the Glide thumbnail load is caught and ignored, so binding still goes
        // on to set the name.
        try {
            RequestManager requestManager = Glide.with(imageView.getContext());
            Uri uri = item.uri;
            Context context = requestManager.context;
            Glide glide = requestManager.glide;
            BaseRequestOptions request = new RequestBuilder(glide, requestManager, Drawable.class, context).load(uri);
            ((RequestBuilder) request.transform(new w3.h_2())).into(imageView);
        } catch (Exception e) {
        }
        videoViewHolder.nameText.setText(item.name);
        String path = item.path;
        if (!String.valueOf(prefs.getInt(path, 0)).equals("")) {
            new Thread(new androidx.emoji2.text.BackgroundLoader(this, item, videoViewHolder, 23)).start();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        View inflate;
        // The preference is read each time a holder is created, so a toggle affects only holders
        // created after it.
        if (prefs.getBoolean("isListGrid", false)) {
            inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.custom_video_grid, recyclerView, false);
        } else {
            inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.custom_video_list, recyclerView, false);
        }
        return new VideoViewHolder(this, inflate);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Nothing is deleted unless com.bumptech.glide.PermissionChecks.canReadMedia(context, 1) returns true.
     */
    public final void deleteSelected() {
        final Context context = this.activity;
        if (!com.bumptech.glide.PermissionChecks.canReadMedia(context, 1)) {
            return;
        }
        final ArrayList arrayList = this.videos;
        // Walks from the last index down to 0 so that arrayList.remove(size) never shifts an index
        // still to be visited. For example, with items 1 and 3 selected, removing 3 and then 1
        // leaves indexes 0 and 2 untouched.
        int size = videos.size() - 1;
        while (true) {
            if (((VideoItem) arrayList.get(size)).selected) {
                // The content resolver delete runs only on API 29 (Q) and below. On newer versions
                // the item is only dropped from the in-memory lists.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    context.getContentResolver().delete(
                            ((VideoItem) arrayList.get(size)).uri,
                            null, null);
                }
                // The removed item is also taken out of the shared VideosFragment.videoList,
                // keeping the full list in step.
                VideosFragment.videoList.remove(arrayList.remove(size));
            }
            if (size == 0) {
                break;
            } else {
                size--;
            }
        }
        actionMode.finish();
        final boolean folderMode = VideosFragment.isFolderMode;
        final MediaListController listController = controller;
        // In folder mode, a folder that still has videos is refreshed in place. An emptied folder
        // is removed from VideosViewModel.folders and the view switches back to the folder list.
        if (folderMode) {
            if (!arrayList.isEmpty()) {
                RecyclerView.Adapter folderAdapter = listController.folderAdapter;
                // The same currentFolderIndex value is used to notify the folder row and to look
                // up the folder's name for showItems.
                int position = listController.currentFolderIndex();

                folderAdapter.notifyItemChanged(position);
                listController.showItems(((FolderItem) VideosViewModel.folders.get(listController.currentFolderIndex())).name, arrayList);
            } else {
                if (arrayList != null && !arrayList.isEmpty()) {
                    listController.emptyView.setVisibility(View.GONE);
                }

                if (VideosFragment.isFolderMode) {
                    VideosFragment.videosController.folderList.setVisibility(View.VISIBLE);
                    VideosFragment.videosController.itemList.setVisibility(View.GONE);
                }
                // The folder leaves the model before notifyItemRangeRemoved is called at the same
                // index, so the adapter's item count already matches the notification.
                VideosViewModel.folders.remove(listController.currentFolderIndex());
                RecyclerView.Adapter folderAdapter = listController.folderAdapter;
                int removedPosition = listController.currentFolderIndex();

                folderAdapter.mObservable.notifyItemRangeRemoved(removedPosition, 1);
                VideosFragment.isFolderMode = false;
               refreshList();

            }
        } else {
            // Outside folder mode, the empty view is hidden when videos remain and shown when none
            // do.
            if (arrayList.size() != 0) {
                listController.emptyView.setVisibility(View.GONE);
            } else {
                if (arrayList != null && !arrayList.isEmpty()) {
                    listController.emptyView.setVisibility(View.GONE);
                }
                listController.emptyView.setVisibility(View.VISIBLE);

            }
            refreshList();
        }
        // VideosDismissListener type 0 checks this flag, clears it and calls onVideosChanged.
        listController.needsReload = true;
        Toast.makeText(context, context.getString(R.string.app63),
                Toast.LENGTH_SHORT).show();
    }
    //Danh sach
    public final void refreshList() {
        // The full videoList is shown only when rankingDialog.isFile is set; otherwise the
        // empty state is shown.
        if (MainActivity.rankingDialog.isFile) {
            controller.showItems("", VideosFragment.videoList);
            return;
        }
        // Otherwise the controller's own refreshList decides what is shown.
        controller.refreshList();
    }
}
