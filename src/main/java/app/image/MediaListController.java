package app.image;

import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.video.go.R;
import com.video.go.ui.audios.AudiosFragment;
import com.video.go.ui.videos.VideosFragment;

import java.text.NumberFormat;
import java.util.ArrayList;

import app.videos.VideoAdapter;
import app.videos.VideosViewModel;

/**
 * List controller of the Videos and Audios tabs: shows one folder's items or the folder list, and
 * keeps the count text, the folder button and the empty view in step with what is shown.
 */
public final class MediaListController {
    /** The open folder of each tab (0 audio, 1 video); static so it outlives the view. */
    public static final int[] openFolder = new int[2];

    public final LinearLayout emptyView;
    public final MaterialToolbar toolbar;
    public final SharedPreferences prefs;
    public final RecyclerView itemList;
    public final RecyclerView folderList;
    public final FragmentActivity activity;
    public final TextView countText;
    public final Button folderButton;
    /** The folder shown as R.string.emulated: the root of the shared storage. */
    public final String rootFolder = Environment.getExternalStorageDirectory().getPath();
    public RecyclerView.Adapter itemAdapter;
    public FolderListAdapter folderAdapter;
    /** Set by a delete, read and cleared when its dialog is dismissed. */
    public boolean needsReload;
    private int mode;

    /** The Audios tab. */
    public MediaListController(LinearLayout emptyView, MaterialToolbar toolbar, ExtendedFloatingActionButton fab,
                            SharedPreferences prefs, RecyclerView itemList, RecyclerView folderList,
                            FragmentActivity activity, TextView countText, Button folderButton) {
        this.emptyView = emptyView;
        this.toolbar = toolbar;
        this.prefs = prefs;
        this.itemList = itemList;
        this.folderList = folderList;
        this.activity = activity;
        this.countText = countText;
        this.folderButton = folderButton;
    }

    /** The Videos tab; the int only selects this form. */
    public MediaListController(LinearLayout emptyView, MaterialToolbar toolbar, ExtendedFloatingActionButton fab,
                            SharedPreferences prefs, RecyclerView itemList, RecyclerView folderList,
                            FragmentActivity activity, TextView countText, Button folderButton, int marker) {
        this(emptyView, toolbar, fab, prefs, itemList, folderList, activity, countText, folderButton);
        mode = 1;
    }

    public int currentFolderIndex() {
        return openFolder[mode];
    }

    public void setCurrentFolder(int index) {
        openFolder[mode] = index;
    }

    /** Shows items under title, the open folder's name ("" for the flat list). */
    public void showItems(String title, ArrayList items) {
        folderButton.setText(title);
        folderButton.setVisibility(title.isEmpty() ? View.GONE : View.VISIBLE);
        countText.setText(formatCount(items.size()) + countSuffix(items.size()));
        if (mode == 1) {
            VideoAdapter adapter = new VideoAdapter(activity, items, toolbar, this);
            itemAdapter = adapter;
            itemList.setAdapter(adapter);
        } else {
            AudioItemAdapter adapter = new AudioItemAdapter(activity, items, toolbar, this);
            itemAdapter = adapter;
            itemList.setAdapter(adapter);
        }
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Shows the folder list of the tab's last scan, counting all its items. */
    public void refreshList() {
        ArrayList folders = mode == 1 ? VideosViewModel.folders : AudioFoldersViewModel.folders;
        int count = (mode == 1 ? VideosFragment.videoList : AudiosFragment.audioList).size();
        folderButton.setVisibility(View.GONE);
        countText.setText(formatCount(count) + countSuffix(count));
        folderAdapter = mode == 1 ? new FolderListAdapter(activity, folders, this, 0)
                : new FolderListAdapter(activity, folders, this);
        folderList.setAdapter(folderAdapter);
        emptyView.setVisibility(folders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public String formatCount(int count) {
        return NumberFormat.getIntegerInstance().format(count);
    }

    public String countSuffix(int count) {
        return " " + activity.getString(mode == 1 ? R.string.title_videos : R.string.title_audios);
    }
}
