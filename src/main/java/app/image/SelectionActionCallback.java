/*
 * Serves as one ActionMode.Callback for five list adapters, picked by the int type. Type 0 is
 * AudioItemAdapter, 2 is DownloadsAdapter, 3 is LinkAdapter, 4 is VideoAdapter, and 1 or any other
 * value is FolderListAdapter. When the mode is created, the mode is stored on the owner and the
 * check menu is inflated. Menu clicks then toggle select-all, open the owner's delete dialog, or
 * share the selected items. When the mode is destroyed, every selected flag is cleared, the
 * counters and the selection-mode flag are reset, and actionMode is set back to null. The owner's
 * class must match type, or the casts throw ClassCastException.
 */
package app.image;

import androidx.recyclerview.widget.RecyclerView;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.internal.measurement.DownloadUtils;
import com.video.go.R;

import java.util.ArrayList;

import app.download.DownloadsAdapter;
import app.links.LinkAdapter;
import app.videos.VideoAdapter;


public final class SelectionActionCallback implements ActionMode.Callback{

    /**
     * Picks the adapter class that owner is cast to in every callback. It is fixed for the
     * callback's lifetime.
     */
    public final int type;
    public final RecyclerView.Adapter owner;

    public SelectionActionCallback(RecyclerView.Adapter owner, int type) {
        this.type = type;
        this.owner = owner;
    }
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Storing the mode on the adapter lets it end the mode itself, as AudioViewHolder does
        // when the last item is deselected. All branches inflate the same menu.
        switch (type){
            case 0 -> {
                ((AudioItemAdapter) owner).actionMode = mode;
                mode.getMenuInflater().inflate(R.menu.check, menu);
                return true;
            }
            case 1 -> {
                ((FolderListAdapter) owner).actionMode = mode;
                mode.getMenuInflater().inflate(R.menu.check, menu);
                return true;
            }
            case 2 -> {
                ((DownloadsAdapter) owner).actionMode = mode;
                mode.getMenuInflater().inflate(R.menu.check, menu);
                return true;
            }
            case 3 -> {
                ((LinkAdapter) owner).actionMode = mode;
                mode.getMenuInflater().inflate(R.menu.check, menu);
                return true;
            }
            case 4 -> {
                ((VideoAdapter) owner).actionMode = mode;
                mode.getMenuInflater().inflate(R.menu.check, menu);
                return true;
            }
            // Any type outside 0 to 4 is handled like the folder list of type 1.
            default -> {
                ((FolderListAdapter) owner).actionMode = mode;
                mode.getMenuInflater().inflate(R.menu.check, menu);
                return true;
            }
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Only type 3 changes the menu here, by hiding the share item. Every branch returns false.
        switch (type) {
            case 0 -> {
                return false;
            }
            case 1 -> {
                return false;
            }
            case 2 -> {
                return false;
            }
            case 3 -> {
                menu.findItem(R.id.share).setVisible(false);
                return false;
            }
            case 4 -> {
                return false;
            }
            default -> {return false;}
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (type) {
            case 0-> {
                final AudioItemAdapter adapter = (AudioItemAdapter) owner;
                switch (item.getItemId()) {
                    case R.id.selectAll -> {
                        // Select-all works as a toggle. If every item is already selected, all
                        // flags are cleared, the count and size are zeroed, and the menu item goes
                        // back to "select all". Otherwise all items are selected and the menu item
                        // switches to "unselect all". For example, 5 of 5 selected clears
                        // everything, while 3 of 5 selected selects all 5.
                        if (adapter.selectedCount == adapter.items.size()){
                            for (int i =0; i<adapter.items.size();i++){
                                adapter.items.get(i).selected = false;
                            }
                            adapter.selectedCount = 0;
                            adapter.totalSize = 0;
                            adapter.notifyDataSetChanged();
                            AudioItemAdapter.updateActionTitle(adapter);
                            item.setTitle(adapter.context.getString(R.string.selectAll));
                            item.setIcon(R.drawable.select_all_24px);

                        }else {
                            item.setTitle(adapter.context.getString(R.string.unselectall));
                            item.setIcon(R.drawable.deselect_24px);
                            // totalSize is reset before summing so that items selected earlier are
                            // not counted twice. For example, sizes 2, 3 and 4 with the first
                            // already selected sum to 9, not 11.
                            adapter.totalSize = 0;
                            adapter.selectedCount = adapter.items.size();
                            for (int i = 0; i < adapter.items.size(); i++) {
                                adapter.items.get(i).selected = true;
                                adapter.totalSize += adapter.items.get(i).size;
                            }
                            AudioItemAdapter.updateActionTitle(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        return true;
                    }
                    case R.id.delete ->{
                        // Deletion goes through the adapter's dialog. This callback removes no
                        // items itself.
                        adapter.actionDialog.show();
                        return true;
                    }
                    case R.id.share -> {
                        // The URIs of the selected items are gathered in list order and sent in
                        // one ACTION_SEND_MULTIPLE intent. An empty selection still opens the
                        // chooser.
                        ArrayList<Uri> uris = new ArrayList<>();
                        for (int i = 0; i < adapter.items.size(); i++) {
                            if (adapter.items.get(i).selected) {
                                uris.add(adapter.items.get(i).uri);
                            }
                        }
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                        intent.setType("audio/*");
                        // The chooser is created with a null title.
                        Intent shareIntent = Intent.createChooser(intent, null);
                        adapter.context.startActivity(shareIntent);
                        return true;
                    }
                    default -> {
                        return false;
                    }
                }
            }
            case 1 ->{
                final  FolderListAdapter adapter = (FolderListAdapter) owner;
                switch (item.getItemId()) {
                    case R.id.selectAll -> {
                        // Folders use the same toggle, but the size is summed from each folder's
                        // own totalSize field instead of from an item size.
                        if (adapter.selectedCount == adapter.folders.size()){
                            for (int i =0; i<adapter.folders.size();i++){
                                adapter.folders.get(i).selected = false;
                            }
                            adapter.selectedCount = 0;
                            adapter.totalSize = 0;
                            adapter.notifyDataSetChanged();
                            adapter.updateActionTitle();
                            item.setTitle(adapter.context.getString(R.string.selectAll));
                            item.setIcon(R.drawable.select_all_24px);

                        }else {
                            item.setTitle(adapter.context.getString(R.string.unselectall));
                            item.setIcon(R.drawable.deselect_24px);
                            adapter.totalSize = 0;
                            adapter.selectedCount = adapter.folders.size();
                            for (int i = 0; i < adapter.folders.size(); i++) {
                                adapter.folders.get(i).selected = true;
                                adapter.totalSize += adapter.folders.get(i).totalSize;
                            }
                            adapter.updateActionTitle();
                            adapter.notifyDataSetChanged();
                        }
                        return true;
                    }
                    case R.id.delete -> {
                        ((FolderListAdapter)owner).actionDialog.show();
                        return true;
                    }
                    case R.id.share ->{
                        // Sharing folders is left to the adapter's shareSelected.
                        adapter.shareSelected();
                        return true;
                    }
                    default -> {return false;}
                }

            }
            case 2 -> {
                final DownloadsAdapter adapter = (DownloadsAdapter) owner;
                switch (item.getItemId()) {
                    case R.id.selectAll -> {
                        // For downloads, the size total is kept in selectedBytes and strings are
                        // read through the toolbar's context.
                        if (adapter.selectedCount == adapter.items.size()){
                            for (int i =0; i<adapter.items.size();i++){
                                adapter.items.get(i).selected = false;
                            }
                            adapter.selectedCount = 0;
                            adapter.selectedBytes = 0;
                            adapter.notifyDataSetChanged();
                            DownloadsAdapter.updateActionTitle(adapter);
                            item.setTitle(adapter.toolbar.getContext().getString(R.string.selectAll));
                            item.setIcon(R.drawable.select_all_24px);

                        }else {
                            item.setTitle(adapter.toolbar.getContext().getString(R.string.unselectall));
                            item.setIcon(R.drawable.deselect_24px);
                            // The count covers every item, but bytes are added only for items that
                            // pass the status check and have file content. For example, with 4
                            // items of which 3 are finished, the count becomes 4 and selectedBytes
                            // sums 3 files.
                            adapter.selectedCount = adapter.items.size();
                            adapter.selectedBytes = 0;
                            for (int i = 0; i < adapter.items.size(); i++) {
                                adapter.items.get(i).selected = true;
                                // Each item's file URI is looked up through the adapter's
                                // DownloadManager by its downloadId.
                                Uri uri = adapter.downloadManager.getUriForDownloadedFile(adapter.items.get(i).downloadId);
                                // An item adds bytes only when its status is 8 and hasFileContent
                                // accepts the URI.
                                if (DownloadUtils.downloadStatus(adapter.items.get(i).downloadId, adapter.downloadManager) == 8 && adapter.hasFileContent(uri)) {
                                    adapter.selectedBytes += adapter.getFileSize(uri);
                                }
                            }
                            DownloadsAdapter.updateActionTitle(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        return true;
                    }
                    case R.id.delete ->{
                        adapter.deleteDialog.show();
                        return true;
                    }
                    case R.id.share -> {
                        // Initialize an ArrayList for the URIs
                        ArrayList<Uri> uris = new ArrayList<>();

                        // Iterate over the adapter's items
                        for (int i = 0; i < adapter.items.size(); i++) {
                            // Only selected items are checked. A selected item that fails the
                            // status or content test is left out of the share.
                            if (adapter.items.get(i).selected) {
                                // The item's downloadId and the DownloadManager go to
                                // DownloadUtils.downloadStatus. The result is compared against STATUS_SUCCESSFUL below.
                                int status = DownloadUtils.downloadStatus(adapter.items.get(i).downloadId, (DownloadManager) adapter.context.getSystemService(Context.DOWNLOAD_SERVICE));
                                long downloadId = adapter.items.get(i).downloadId;
                                // Get the URI for the downloaded file
                                Uri uri = adapter.downloadManager.getUriForDownloadedFile(downloadId);
                                // Check if the download was successful and the file exists
                                if (status == DownloadManager.STATUS_SUCCESSFUL && adapter.hasFileContent(uri)) {
                                    uris.add(uri);
                                }
                            }
                        }

                        // Continue with sharing the URIs
                        if (!uris.isEmpty()) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                            intent.setType("video/*");
                            Intent shareIntent = Intent.createChooser(intent, null);
                            adapter.context.startActivity(shareIntent);
                        } 
                        return true;
                    }
                    default -> {return false;}
                }
            }
            case 3 -> {
                final LinkAdapter adapter = (LinkAdapter) owner;
                switch (item.getItemId()) {
                    case R.id.selectAll -> {
                        // Links keep only a count, with no size total to reset or sum.
                        if (adapter.selectedCount == adapter.items.size()){
                            for (int i =0; i<adapter.items.size();i++){
                                adapter.items.get(i).selected = false;
                            }
                            adapter.selectedCount = 0;
                            adapter.notifyDataSetChanged();
                            LinkAdapter.updateTitle(adapter);
                            item.setTitle(adapter.toolbar.getContext().getString(R.string.selectAll));
                            item.setIcon(R.drawable.select_all_24px);

                        }else {
                            item.setTitle(adapter.toolbar.getContext().getString(R.string.unselectall));
                            item.setIcon(R.drawable.deselect_24px);
                            adapter.selectedCount = adapter.items.size();
                            for (int i = 0; i < adapter.items.size(); i++) {
                                adapter.items.get(i).selected = true;
                            }
                            LinkAdapter.updateTitle(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        return true;
                    }
                    case R.id.delete ->{
                        adapter.dialog.show();
                        return true;
                    }
                    // The share click on links is consumed but does nothing.
                    case R.id.share -> {return  true;}
                    default -> {return false;}
                }
            }
            case 4-> {
                final VideoAdapter adapter = (VideoAdapter) owner;
                switch (item.getItemId()) {
                    case R.id.selectAll -> {
                        // The video adapter keeps its items in videos and takes strings and
                        // startActivity from its activity field.
                        if (adapter.selectedCount == adapter.videos.size()){
                            for (int i =0; i<adapter.videos.size();i++){
                                adapter.videos.get(i).selected = false;
                            }
                            adapter.selectedCount = 0;
                            adapter.totalSize = 0;
                            adapter.notifyDataSetChanged();
                            VideoAdapter.updateTitle(adapter);
                            item.setTitle(adapter.activity.getString(R.string.selectAll));
                            item.setIcon(R.drawable.select_all_24px);

                        }else {
                            item.setIcon(R.drawable.deselect_24px);
                            item.setTitle(adapter.activity.getString(R.string.unselectall));
                            adapter.totalSize = 0;
                            adapter.selectedCount = adapter.videos.size();
                            for (int i = 0; i < adapter.videos.size(); i++) {
                                adapter.videos.get(i).selected = true;
                                // As in the audio branch, totalSize is rebuilt from zero over all
                                // videos.
                                adapter.totalSize += adapter.videos.get(i).size;
                            }
                            VideoAdapter.updateTitle(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        return true;
                    }
                    case R.id.delete ->{
                        adapter.deleteDialog.show();
                        return true;
                    }
                    case R.id.share -> {

                        ArrayList<Uri> uris = new ArrayList<>();
                        for (int i = 0; i < adapter.videos.size(); i++) {
                            if(adapter.videos.get(i).selected) {
                                uris.add(adapter.videos.get(i).uri);
                            }
                        }
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                        intent.setType("video/*");
                        Intent shareIntent = Intent.createChooser(intent, null);
                        adapter.activity.startActivity(shareIntent);
                        return true;
                    }
                    default -> {return false;}
                }
            }
            default -> {
                // Mirrors case 1 for any unlisted type.
                final FolderListAdapter adapter = (FolderListAdapter)owner;
                switch (item.getItemId()) {
                    case R.id.selectAll -> {
                        if (adapter.selectedCount == adapter.folders.size()){
                            for (int i =0; i<adapter.folders.size();i++){
                                adapter.folders.get(i).selected = false;
                            }
                            adapter.selectedCount = 0;
                            adapter.totalSize = 0;
                            adapter.notifyDataSetChanged();
                            adapter.updateActionTitle();
                            item.setTitle(adapter.context.getString(R.string.selectAll));
                            item.setIcon(R.drawable.select_all_24px);

                        }else {
                            item.setTitle(adapter.context.getString(R.string.unselectall));
                            item.setIcon(R.drawable.deselect_24px);
                            adapter.totalSize = 0;
                            adapter.selectedCount = adapter.folders.size();
                            for (int i = 0; i < adapter.folders.size(); i++) {
                                adapter.folders.get(i).selected = true;
                                adapter.totalSize += adapter.folders.get(i).totalSize;
                            }
                            adapter.updateActionTitle();
                            adapter.notifyDataSetChanged();
                        }
                        return true;
                    }
                    case R.id.delete -> {
                        ((FolderListAdapter)owner).actionDialog.show();
                        return true;
                    }
                    case R.id.share ->{
                        adapter.shareSelected();
                        return true;
                    }
                    default -> {return false;}
                }
            }
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs however the mode ends, whether by a finish() call or by the user dismissing it.
        // Each branch clears the flags before notifyDataSetChanged so rebound rows draw as
        // unselected.
        switch (type) {
            case 0-> {
                AudioItemAdapter adapter;
                adapter = (AudioItemAdapter)owner;
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (adapter.items.get(i).selected) {
                        adapter.items.get(i).selected = false;
                    }
                }
                // With inSelectionMode false, the next tap in AudioViewHolder plays the item
                // instead of toggling its selection.
                adapter.inSelectionMode = false;
                adapter.selectedCount = 0;
                adapter.totalSize = 0;
                adapter.notifyDataSetChanged();
                // Clearing the reference lets the adapter know no mode is open.
                adapter.actionMode = null;
            }
            case 1-> {
                final FolderListAdapter adapter = (FolderListAdapter)owner;
                for (int i =0; i< adapter.folders.size();i++){
                    if (adapter.folders.get(i).selected){
                        adapter.folders.get(i).selected = false;
                    }
                }
                // The empty view follows the folder count, so a list emptied by a delete shows it
                // once the mode closes.
                if (adapter.folders.size() == 0){
                    adapter.host.emptyView.setVisibility(View.VISIBLE);
                }else {
                    adapter.host.emptyView.setVisibility(View.GONE);
                }
                adapter.inSelectionMode = false;
                adapter.selectedCount = 0;
                adapter.totalSize = 0;
                adapter.notifyDataSetChanged();
                adapter.actionMode = null;
            }
            case 2-> {
                final DownloadsAdapter adapter = (DownloadsAdapter) owner;
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (adapter.items.get(i).selected) {
                        adapter.items.get(i).selected = false;
                    }
                }
                // Downloads switch their emptyLayout the same way. Their selection flag is named
                // isSelectionMode.
                if (adapter.items.size()==0){
                    adapter.emptyLayout.setVisibility(View.VISIBLE);
                }else {
                    adapter.emptyLayout.setVisibility(View.GONE);
                }
                adapter.isSelectionMode = false;
                adapter.selectedCount = 0;
                adapter.selectedBytes = 0;
                adapter.notifyDataSetChanged();
                adapter.actionMode = null;
            }
            case 3-> {
                final LinkAdapter adapter = (LinkAdapter) owner;
                for (int i =0; i<adapter.items.size();i++){
                    if (adapter.items.get(i).selected){
                        adapter.items.get(i).selected = false;
                    }
                }
                // Links toggle their emptyLayout by item count before the selection is reset.
                if (adapter.items.size()==0){
                    adapter.emptyLayout.setVisibility(View.VISIBLE);
                }else {
                    adapter.emptyLayout.setVisibility(View.GONE);
                }
                adapter.selectionMode = false;
                adapter.selectedCount = 0;
                adapter.notifyDataSetChanged();
                // The FAB hidden when the selection began is shown again.
                adapter.fab.e(0);
                adapter.actionMode = null;
                
            }
            case 4-> {
                final VideoAdapter adapter = (VideoAdapter) owner;
                for (int i = 0; i < adapter.videos.size(); i++) {
                    if (adapter.videos.get(i).selected) {
                        adapter.videos.get(i).selected = false;
                    }
                }
                // The video branch resets its state without touching any empty view.
                adapter.selectionMode = false;
                adapter.selectedCount = 0;
                adapter.totalSize = 0;
                adapter.notifyDataSetChanged();
                adapter.actionMode = null;
            }
            // Mirrors case 1, including the empty-view update for folders.
            default -> {
                final FolderListAdapter adapter = (FolderListAdapter) owner;
                for (int i =0; i< adapter.folders.size();i++){
                    if (adapter.folders.get(i).selected){
                        adapter.folders.get(i).selected = false;
                    }
                }
                if (adapter.folders.size() == 0){
                    adapter.host.emptyView.setVisibility(View.VISIBLE);
                }else {
                    adapter.host.emptyView.setVisibility(View.GONE);
                }
                adapter.inSelectionMode = false;
                adapter.selectedCount = 0;
                adapter.totalSize = 0;
                adapter.notifyDataSetChanged();
                adapter.actionMode = null;
            }
        }
    }
}
