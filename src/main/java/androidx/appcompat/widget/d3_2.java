package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.video.go.ui.audios.AudiosFragment;
import com.video.go.ui.videos.VideosFragment;

import java.util.ArrayList;

import app.image.AudioItemAdapter;
import app.image.AudioSearchDialog;
import app.videos.SearchDialogFragment;
import app.videos.VideoAdapter;
import app.videos.VideoItem;

/**
 * The search boxes' TextWatcher; the kind picks the list searched (2 audios, 5 videos).
 */
public final class d3_2 implements TextWatcher {
    public final int kind;
    public final Object owner;

    public d3_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        String query = text.toString().toLowerCase();
        switch (kind) {
            case 2: {
                // Audios whose name holds the query, ignoring case; nothing is shown for no query.
                AudioSearchDialog dialog = (AudioSearchDialog) owner;
                if (showMatches(query, AudiosFragment.audioList, dialog.items, dialog.resultList, dialog.emptyLayout)) {
                    dialog.adapter = new AudioItemAdapter(dialog.Q(), dialog.items, dialog.toolbar, AudiosFragment.audioViews);
                    dialog.resultList.setAdapter(dialog.adapter);
                }
                return;
            }
            case 5: {
                SearchDialogFragment dialog = (SearchDialogFragment) owner;
                if (showMatches(query, VideosFragment.videoList, dialog.results, dialog.recyclerView, dialog.emptyLayout)) {
                    dialog.listAdapter = new VideoAdapter(dialog.Q(), dialog.results, dialog.toolbar, VideosFragment.videosController);
                    dialog.recyclerView.setAdapter(dialog.listAdapter);
                }
                return;
            }
            default:
        }
    }

    /** Fills results from source and shows the list or the empty layout; true when a list is due. */
    private static boolean showMatches(String query, ArrayList source, ArrayList results, View list, View empty) {
        results.clear();
        if (!query.isEmpty()) {
            for (Object item : source) {
                if (((VideoItem) item).name.toLowerCase().contains(query)) {
                    results.add(item);
                }
            }
        }
        boolean found = !results.isEmpty();
        list.setVisibility(found ? View.VISIBLE : View.GONE);
        empty.setVisibility(query.isEmpty() || found ? View.GONE : View.VISIBLE);
        return found;
    }

    @Override
    public void afterTextChanged(Editable text) {
    }
}
