/*
 * Backs the downloads list: it binds each DownloadItem to a card, holds the multi-selection state
 * that DownloadViewHolder changes, and deletes the selected rows. Holders read and write
 * isSelectionMode, selectedCount, selectedBytes and lastSelectedPosition, and onBindViewHolder
 * turns these into the card's stroke and check animation. File sizes and content checks go through
 * the ContentResolver on the DownloadManager's file URI. Each bind loads a fixed icon with Glide
 * and then starts a thread running DownloadItemTask with the row's views. The delete dialog is
 * built once in the constructor, while the confirm dialog stays a builder so callers can set its
 * message before each show.
 */
package app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.image.SelectionActionCallback;
import app.ui.DialogClickHandler;
import app.ui.DialogClickListener;
import app.ui.LinksDismissListener;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.internal.measurement.DownloadUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.video.go.R;
import com.video.go.ui.downloads.DownloadsFragment;
import com.video.go.ui.links.LinksFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;


public final class DownloadsAdapter extends RecyclerView.Adapter {
    public final DownloadManager downloadManager;
    public final LinearLayout emptyLayout;
    public final MaterialToolbar toolbar;
    public final FragmentActivity context;
    public final AlertDialog deleteDialog;
    public final ArrayList<DownloadItem> items;
    public MaterialAlertDialogBuilder confirmDialogBuilder;
    public boolean isSelectionMode = false;
    public int selectedCount = 0;
    /**
     * Position whose check animation should play on its next bind; -1 means none.
     */
    public int lastSelectedPosition = -1;
    /**
     * Set by DownloadViewHolder.onClick to the most recently tapped row.
     */
    public int pendingPosition;
    /**
     * Stays -1 until the first unselected card is bound. After that it holds that card's original
     * stroke width, which is restored on deselected rows.
     */
    public int defaultStrokeWidth = -1;
    /**
     * Running total, in bytes, of the selected downloads that are successful and have content.
     */
    public long selectedBytes;
    public ColorStateList defaultStrokeColor;
    public ActionMode actionMode;
    public SelectionActionCallback actionModeCallback = new SelectionActionCallback(this, 2);

    public DownloadsAdapter(FragmentActivity activity, ArrayList items, MaterialToolbar toolbar, LinearLayout emptyLayout) {
        this.items = items;
        this.context = activity;
        this.downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        this.emptyLayout = emptyLayout;
        this.toolbar = toolbar;
        // The delete dialog's custom view holds a checkbox, and the positive button's
        // DeleteClickListener is given that checkbox.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.custom_download_dialog, null, false);
        CheckBox checkBox = inflate.findViewById(R.id.dialog_check);
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(activity, 0);
        AlertController.AlertParams params = alertDialogBuilder.P;
        params.mCancelable = true;
        params.mIconId = R.drawable.ic_delete_fill0_wght400_grad_25_opsz24;
        MaterialAlertDialogBuilder titledBuilder = alertDialogBuilder.setView(inflate).setTitle(activity.getString(R.string.app12));
        titledBuilder.setPositiveButton(activity.getString(R.string.app12), new DeleteClickListener(this, checkBox));
        titledBuilder.setNegativeButton(activity.getString(R.string.app13), new DialogClickListener(3));
        titledBuilder.P.mOnDismissListener = new LinksDismissListener(3);
        // Created once here and reused for every delete.
        this.deleteDialog = alertDialogBuilder.create();
        MaterialAlertDialogBuilder alertDialogBuilder2 = new MaterialAlertDialogBuilder(activity, 0);
        // Kept as a builder rather than a dialog: DownloadViewHolder.onClick sets its message to
        // app69 or app67 and creates a new dialog each time.
        this.confirmDialogBuilder = alertDialogBuilder2;
        alertDialogBuilder2.P.mCancelable = true;
        MaterialAlertDialogBuilder titledBuilder2 = alertDialogBuilder2.setTitle(activity.getString(R.string.app70));
        titledBuilder2.setPositiveButton(activity.getString(R.string.app71), new DialogClickHandler(4, this));
        titledBuilder2.setNegativeButton(activity.getString(R.string.app13), new DialogClickListener(4));
        activity.getSharedPreferences("f", Context.MODE_PRIVATE);
    }

    /**
     * Needs actionMode to be non-null. The title shows selectedCount, and the subtitle shows
     * selectedBytes as formatted by DownloadUtils.
     */
    public static void updateActionTitle(DownloadsAdapter downloadsAdapter) {
        downloadsAdapter.actionMode.setTitle(String.format("%d", downloadsAdapter.selectedCount));
        downloadsAdapter.actionMode.setSubtitle(DownloadUtils.formatSize(downloadsAdapter.context, downloadsAdapter.selectedBytes));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DownloadItem downloadItem = this.items.get(position);
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) viewHolder;
        downloadViewHolder.nameText.setText(downloadItem.name);
        int strokeWidth = 0;
        // A selected card gets a visible check mark and a red stroke 5 px wide.
        if (downloadItem.selected) {
            downloadViewHolder.checkAnimation.setVisibility(View.VISIBLE);
            // The animation plays only for the row just selected. Resetting lastSelectedPosition
            // here stops it replaying when the row is bound again after scrolling.
            if (this.lastSelectedPosition == position) {
                this.lastSelectedPosition = -1;
                downloadViewHolder.checkAnimation.playAnimation();
            }
            downloadViewHolder.card.setStrokeColor(Color.parseColor("#FF0000"));
            strokeWidth = 5;
        } else {
            // Recycled holders may still carry the selected stroke. The card's own stroke is
            // therefore captured once, from the first unselected bind, and restored on every
            // unselected bind.
            if (this.defaultStrokeWidth == -1) {
                this.defaultStrokeWidth = downloadViewHolder.card.getStrokeWidth();
                this.defaultStrokeColor = downloadViewHolder.card.getStrokeColorStateList();
            }
            downloadViewHolder.checkAnimation.setVisibility(View.GONE);
            downloadViewHolder.card.setStrokeColor(this.defaultStrokeColor);
            strokeWidth = this.defaultStrokeWidth;
        }
        downloadViewHolder.card.setStrokeWidth(strokeWidth);
        ImageView thumbnail = downloadViewHolder.thumbnail;
        // Loads the fixed download icon into the thumbnail. Afterwards loadThumbnail starts a
        // thread that is given the same views.
        RequestManager requestManager = Glide.with(thumbnail.getContext());
        Integer iconRes = R.drawable.ic__download_svg;
        Context glideContext = requestManager.context;
        Glide glide = requestManager.glide;
        RequestBuilder requestBuilder = new RequestBuilder(glide, requestManager, Drawable.class, glideContext);
        RequestBuilder loadBuilder = requestBuilder.load(iconRes);
        // Signature made of the app version and the night mode, so the cached icon is refreshed after updates or theme changes
        Context builderContext = requestBuilder.context;
        String packageName = builderContext.getPackageName();
        ConcurrentHashMap versionKeys = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY;
        Key versionKey = (Key) versionKeys.get(packageName);
        // Version keys are cached per package name in Glide's shared map, so the package lookup
        // runs only on a miss. If two threads miss at once, putIfAbsent keeps the first key stored
        // and the other thread uses that stored key.
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + builderContext.getPackageName(), e);
                packageInfo = null;
            }
            // If the package info can't be read, a random UUID is used instead. Once it is stored
            // in the map, it stays the key for the rest of the process.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            ObjectKey newKey = new ObjectKey(version);
            versionKey = (Key) versionKeys.putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }
        // Only the night-mode bits feed the signature.
        int nightMode = builderContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        AndroidResourceSignature signature = new AndroidResourceSignature(nightMode, versionKey);
        loadBuilder.apply((RequestOptions) new RequestOptions().signature(signature)).into(thumbnail);
        loadThumbnail(downloadViewHolder.thumbnail, downloadViewHolder.progressBar, downloadViewHolder.sizeText, downloadViewHolder.timeText, downloadItem);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        return new DownloadViewHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.custom_download_list, recyclerView, false));
    }

    /**
     * Returns the length that the ContentResolver reports for the URI, or 0 when opening fails
     * with IOException. toggleSelection pairs it with a hasFileContent check, so only positive
     * lengths reach selectedBytes.
     */
    public final long getFileSize(Uri uri) {
        long length;
        try (AssetFileDescriptor descriptor = this.context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
            length = descriptor.getLength();
        } catch (IOException e) {
            e.printStackTrace();
            length = 0;
        }
        return length;
    }

    /**
     * A null URI, a failed open, a zero length and AssetFileDescriptor.UNKNOWN_LENGTH (-1) all
     * count as no content. Only a length above 0 returns true.
     */
    public final boolean hasFileContent(Uri uri) {
        long length;
        if (uri == null) {
            return false;
        }
        try (AssetFileDescriptor descriptor = this.context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
            length = descriptor.getLength();
        } catch (IOException e) {
            e.printStackTrace();
            length = 0;
        }
        return length > 0;
    }

    /**
     * Walks items from the last index down to 0, so removing an entry never shifts one not yet
     * visited. Example: [A selected, B, C selected] visits C (removed), then B (kept), then A
     * (removed), leaving [B]. Without storage permission, nothing happens.
     */
    public final void deleteSelected(boolean deleteFiles) {
        Context context = this.context;
        if (com.bumptech.glide.PermissionChecks.hasStoragePermissions(context)) {
            ArrayList arrayList = this.items;
            int size = arrayList.size() - 1;
            while (true) {
                DownloadItem downloadItem = (DownloadItem) arrayList.get(size);
                if (downloadItem.selected) {
                    int status = DownloadUtils.downloadStatus(((DownloadItem) arrayList.get(size)).downloadId, (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
                    long downloadId = ((DownloadItem) arrayList.get(size)).downloadId;
                    DownloadManager downloadManager = this.downloadManager;
                    Uri uriForDownloadedFile = downloadManager.getUriForDownloadedFile(downloadId);
                    // With deleteFiles, a successful download with content has its file deleted
                    // through the ContentResolver, and every selected download is removed from
                    // DownloadManager. Without it, successful downloads keep their DownloadManager
                    // entry and only the others are removed.
                    if (deleteFiles) {
                        if (status == DownloadManager.STATUS_SUCCESSFUL && hasFileContent(uriForDownloadedFile)) {
                            context.getContentResolver().delete(uriForDownloadedFile, null, null);
                        }
                        downloadManager.remove(((DownloadItem) arrayList.get(size)).downloadId);
                    } else if (status != DownloadManager.STATUS_SUCCESSFUL) {
                        downloadManager.remove(((DownloadItem) arrayList.get(size)).downloadId);
                    }
                    // In both modes, the database row and the list entry are removed.
                    DownloadsFragment.dbHelper.delete(((DownloadItem) arrayList.get(size)).id);
                    arrayList.remove(size);
                }
                // Index 0 is the final step: it sets LinksFragment.isLoaded, finishes the action
                // mode and shows the app63 toast.
                if (size == 0) {
                    LinksFragment.isLoaded = true;
                    this.actionMode.finish();
                    Toast.makeText(context, context.getString(R.string.app63), Toast.LENGTH_SHORT).show();
                    return;
                }
                size--;
            }
        }
    }

    /**
     * Each call starts a new thread running DownloadItemTask with the row's item and views, so
     * every bind, including rebinds while scrolling, starts one.
     */
    public final void loadThumbnail(ImageView thumbnail, ProgressBar progressBar, TextView sizeText, TextView timeText, DownloadItem downloadItem) {
        new Thread(new DownloadItemTask(this, downloadItem, progressBar, timeText, sizeText, thumbnail)).start();
    }
}
