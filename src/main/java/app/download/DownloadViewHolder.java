/*
 * Turns taps on a download card into either playback or selection changes, working through state
 * held on the shared DownloadsAdapter. Outside selection mode, a click checks the DownloadManager
 * status and file content before opening PlayerActivity. A long click switches the adapter into
 * selection mode by starting the toolbar's action mode, then toggles the row. Inside selection
 * mode, both gestures only toggle. Every toggle updates the adapter's count, byte total,
 * action-mode title and select-all menu item, so adapter.actionMode must already be set when a
 * toggle runs.
 */
package app.download;

import androidx.recyclerview.widget.RecyclerView;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.measurement.DownloadUtils;
import com.google.android.material.card.MaterialCardView;
import com.video.go.PlayerActivity;
import com.video.go.R;

import java.util.ArrayList;


/**
 * Holds the views of one custom_download_list row. Both listeners are registered on the card, and
 * each gesture looks up its item by getAdapterPosition() at the time of the event rather than at
 * bind time.
 */
public final class DownloadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final LottieAnimationView checkAnimation;
    public final MaterialCardView card;
    public final DownloadsAdapter adapter;
    public final TextView nameText;
    public final ProgressBar progressBar;
    public final TextView sizeText;
    public final TextView timeText;
    public final ImageView thumbnail;

    public DownloadViewHolder(DownloadsAdapter downloadsAdapter, View view) {
        super(view);
        this.adapter = downloadsAdapter;
        this.sizeText = view.findViewById(R.id.sizeVideo);
        this.nameText = view.findViewById(R.id.text);
        this.timeText = view.findViewById(R.id.timeText);
        this.checkAnimation = view.findViewById(R.id.check_video);
        this.thumbnail = view.findViewById(R.id.image);
        this.card = view.findViewById(R.id.card);
        this.progressBar = view.findViewById(R.id.progress_video);
        this.card.setOnClickListener(this);
        this.card.setOnLongClickListener(this);
    }

    /**
     * Flips the selected flag of the item at getAdapterPosition() and keeps selectedCount and selectedBytes in step
     * with it. Bytes are added and removed under the same condition (STATUS_SUCCESSFUL and
     * non-empty content), so the two paths pair up.
     */
    public final void toggleSelection() {
        DownloadsAdapter downloadsAdapter = this.adapter;
        // Status and file URI are read before the flag changes, because both the deselect and the
        // select path need them for the byte total.
        int status = DownloadUtils.downloadStatus(downloadsAdapter.items.get(getAdapterPosition()).downloadId, (DownloadManager) downloadsAdapter.context.getSystemService(Context.DOWNLOAD_SERVICE));
        Uri uriForDownloadedFile = downloadsAdapter.downloadManager.getUriForDownloadedFile(downloadsAdapter.items.get(getAdapterPosition()).downloadId);
        if (downloadsAdapter.items.get(getAdapterPosition()).selected) {
            downloadsAdapter.items.get(getAdapterPosition()).selected = false;
            downloadsAdapter.selectedCount--;
            if (status == DownloadManager.STATUS_SUCCESSFUL && downloadsAdapter.hasFileContent(uriForDownloadedFile)) {
                downloadsAdapter.selectedBytes -= downloadsAdapter.getFileSize(uriForDownloadedFile);
            }
            DownloadsAdapter.updateActionTitle(downloadsAdapter);
            downloadsAdapter.notifyItemChanged(getAdapterPosition());
            updateSelectAllMenu();
            // Deselecting the last selected row leaves selection mode: the flag is cleared and the
            // action mode finished, so the next tap opens the player again.
            if (downloadsAdapter.selectedCount == 0) {
                downloadsAdapter.isSelectionMode = false;
                downloadsAdapter.actionMode.finish();
                return;
            }
            return;
        }
        downloadsAdapter.items.get(getAdapterPosition()).selected = true;
        downloadsAdapter.selectedCount++;
        // Recorded so that onBindViewHolder plays the check animation once for this row. Only
        // selecting sets it, so deselecting never animates.
        downloadsAdapter.lastSelectedPosition = getAdapterPosition();
        if (status == DownloadManager.STATUS_SUCCESSFUL && downloadsAdapter.hasFileContent(uriForDownloadedFile)) {
            downloadsAdapter.selectedBytes += downloadsAdapter.getFileSize(uriForDownloadedFile);
        }
        updateSelectAllMenu();
        DownloadsAdapter.updateActionTitle(downloadsAdapter);
        downloadsAdapter.notifyItemChanged(getAdapterPosition());
    }

    /**
     * Sets the select-all action's title and icon from whether every row is selected. For example,
     * with 3 items and selectedCount 3 it shows unselectall with the deselect icon, and with 2
     * selected it shows selectAll with the select-all icon. Nothing changes while the action mode
     * has no menu.
     */
    public final void updateSelectAllMenu() {
        DownloadsAdapter downloadsAdapter = this.adapter;
        if (downloadsAdapter.actionMode.getMenu() != null) {
            MenuItem findItem = downloadsAdapter.actionMode.getMenu().findItem(R.id.selectAll);
            boolean allSelected = downloadsAdapter.selectedCount == downloadsAdapter.items.size();
            String string = downloadsAdapter.emptyLayout.getContext().getString(allSelected ? R.string.unselectall : R.string.selectAll);
            int iconRes = R.drawable.deselect_24px;
            if (allSelected) {
                findItem.setTitle(string);
                findItem.setIcon(R.drawable.deselect_24px);
                return;
            }
            if (!allSelected) {
                iconRes = R.drawable.select_all_24px;
            }
            findItem.setTitle(string);
            findItem.setIcon(iconRes);
        }
    }

    @Override
    public final void onClick(View view) {
        DownloadsAdapter downloadsAdapter = this.adapter;
        if (!downloadsAdapter.isSelectionMode) {
            // The tapped position is stored before the status checks, so it is updated even when
            // the tap ends without opening anything.
            downloadsAdapter.pendingPosition = getAdapterPosition();
            int position = getAdapterPosition();
            ArrayList arrayList = downloadsAdapter.items;
            long downloadId = ((DownloadItem) arrayList.get(position)).downloadId;
            Context context = downloadsAdapter.context;
            int status = DownloadUtils.downloadStatus(downloadId, (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
            long currentDownloadId = ((DownloadItem) arrayList.get(getAdapterPosition())).downloadId;
            Uri uriForDownloadedFile = downloadsAdapter.downloadManager.getUriForDownloadedFile(currentDownloadId);
            // Pending, running and paused downloads return with no feedback. Any other status
            // except STATUS_SUCCESSFUL shows the confirm dialog with app69. A successful download
            // with no readable content shows app67. Only one with content opens the player.
            if (status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_PAUSED) {
                return;
            }
            if (status != DownloadManager.STATUS_SUCCESSFUL) {
                downloadsAdapter.confirmDialogBuilder.P.mMessage = context.getString(R.string.app69);
                downloadsAdapter.confirmDialogBuilder.create().show();
                return;
            }
            if (!downloadsAdapter.hasFileContent(uriForDownloadedFile)) {
                downloadsAdapter.confirmDialogBuilder.P.mMessage = context.getString(R.string.app67);
                downloadsAdapter.confirmDialogBuilder.create().show();
                return;
            }
            // The player receives the action "downloads", the type video/mp4, and the item's
            // isVideoGo and name as extras.
            Intent intent = new Intent(this.nameText.getContext(), PlayerActivity.class);
            intent.setAction("downloads");
            intent.putExtra("isVideoGo", ((DownloadItem) arrayList.get(getAdapterPosition())).isVideoGo);
            intent.setDataAndType(uriForDownloadedFile, "video/mp4");
            intent.putExtra("name", ((DownloadItem) arrayList.get(getAdapterPosition())).name);
            context.startActivity(intent);
            return;
        }
        // In selection mode a tap only toggles the row.
        toggleSelection();
    }

    @Override
    public final boolean onLongClick(View view) {
        DownloadsAdapter downloadsAdapter = this.adapter;
        // Selection mode is entered only once. A long press while already selecting just toggles
        // the row, like a tap.
        if (!downloadsAdapter.isSelectionMode) {
            downloadsAdapter.isSelectionMode = true;
            downloadsAdapter.toolbar.startActionMode(downloadsAdapter.actionModeCallback);
        }
        toggleSelection();
        // Returning true consumes the long press, so the card's click listener does not also fire
        // for it.
        return true;
    }
}
