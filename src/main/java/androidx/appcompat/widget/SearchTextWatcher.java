/*
 * Runs a fresh name search on every keystroke in a search dialog. onTextChanged lowercases the
 * query, casts owner to the dialog type that kind selects, and hands that dialog's source list,
 * result list and views to showMatches. When showMatches reports hits, a new adapter is built over
 * the result list and set on the dialog's list view. With no hits the old adapter stays and only
 * the visibility of the list and the empty layout changes. If kind and owner do not agree, the
 * cast throws ClassCastException.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.video.go.ui.audios.AudiosFragment;
import com.video.go.ui.videos.VideosFragment;

import java.util.ArrayList;

import app.download.DownloadItem;
import app.download.DownloadsAdapter;
import app.image.AudioItemAdapter;
import app.image.AudioSearchDialog;
import app.links.LinkAdapter;
import app.links.LinkItem;
import app.links.SearchDialog;
import app.videos.SearchDialogFragment;
import app.videos.VideoAdapter;
import app.videos.VideoItem;

/**
 * The search boxes' TextWatcher; the kind picks the list searched (2 audios, 3 downloads,
 * 4 links, 5 videos).
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    /**
     * The dialog whose lists and views are searched; its type must match kind: 2
     * AudioSearchDialog, 3 app.download.SearchDialogFragment, 4 SearchDialog, 5
     * app.videos.SearchDialogFragment.
     */
    public final Object owner;

    public SearchTextWatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Lowercased here with the default locale; showMatches lowercases each name the same way,
        // so matching ignores case.
        String query = text.toString().toLowerCase();
        switch (kind) {
            case 2: {
                // Audios whose name holds the query, ignoring case; nothing is shown for no query.
                AudioSearchDialog dialog = (AudioSearchDialog) owner;
                if (showMatches(query, AudiosFragment.audioList, dialog.items, dialog.resultList, dialog.emptyLayout)) {
                    dialog.adapter = new AudioItemAdapter(dialog.requireActivity(), dialog.items, dialog.toolbar, AudiosFragment.audiosController);
                    dialog.resultList.setAdapter(dialog.adapter);
                }
                return;
            }
            case 5: {
                SearchDialogFragment dialog = (SearchDialogFragment) owner;
                if (showMatches(query, VideosFragment.videoList, dialog.results, dialog.recyclerView, dialog.emptyLayout)) {
                    dialog.listAdapter = new VideoAdapter(dialog.requireActivity(), dialog.results, dialog.toolbar, VideosFragment.videosController);
                    dialog.recyclerView.setAdapter(dialog.listAdapter);
                }
                return;
            }
            // Searches the download dialog's own sourceItems list, not a static tab list as kinds
            // 2 and 5 do.
            case 3: {
                app.download.SearchDialogFragment dialog = (app.download.SearchDialogFragment) owner;
                if (showMatches(query, dialog.sourceItems, dialog.filteredItems, dialog.recyclerView, dialog.emptyLayout)) {
                    dialog.adapter = new DownloadsAdapter(dialog.requireActivity(), dialog.filteredItems, dialog.toolbar, dialog.emptyLayout);
                    dialog.recyclerView.setAdapter(dialog.adapter);
                }
                return;
            }
            // Links are searched in dialog.selectedItems. The binding types the button as View, so
            // it is cast here, and that view must really be an ExtendedFloatingActionButton.
            case 4: {
                SearchDialog dialog = (SearchDialog) owner;
                if (showMatches(query, dialog.selectedItems, dialog.items, dialog.recyclerView, dialog.emptyLayout)) {
                    dialog.adapter = new LinkAdapter(dialog.items, dialog.toolbar, dialog.emptyLayout, (ExtendedFloatingActionButton) dialog.linksBinding.extFloatingActionButton);
                    dialog.recyclerView.setAdapter(dialog.adapter);
                }
                return;
            }
            // Any other kind does nothing.
            default:
        }
    }

    /** Fills results from source and shows the list or the empty layout; true when a list is due. */
    private static boolean showMatches(String query, ArrayList source, ArrayList results, View list, View empty) {
        // Cleared on every call, so no hits from the previous query remain; for example, names
        // Cat, Dog and scar with query "ca" leave Cat and scar.
        results.clear();
        if (!query.isEmpty()) {
            for (Object item : source) {
                if (nameOf(item).toLowerCase().contains(query)) {
                    results.add(item);
                }
            }
        }
        boolean found = !results.isEmpty();
        list.setVisibility(found ? View.VISIBLE : View.GONE);
        // An empty query hides both views, a query with no hits shows only the empty layout, and
        // hits show only the list.
        empty.setVisibility(query.isEmpty() || found ? View.GONE : View.VISIBLE);
        return found;
    }

    private static String nameOf(Object item) {
        if (item instanceof LinkItem) {
            return ((LinkItem) item).name;
        }
        // Any item that is not a LinkItem or a DownloadItem is cast to VideoItem, so every list
        // searched here, the audio list included, must hold only these three types.
        return item instanceof DownloadItem ? ((DownloadItem) item).name : ((VideoItem) item).name;
    }

    /**
     * This hook and beforeTextChanged stay empty; all the work happens in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable text) {
    }
}
