package androidx.fragment.app;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.video.go.ui.videos.VideosFragment;

import app.image.EmptyStateHolder;
import app.refresh.RefreshListener;
import app.videos.VideoAdapter;

/**
 * App callbacks merged under one class; the kind picks the job (6: pull to refresh on the Videos
 * tab; 4: the player's storage permission result).
 */
public final class f_2 implements RefreshListener, androidx.activity.result.b_2 {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public f_2(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 6:
                // Open selections end, the spinner stops, and the videos are scanned again.
                EmptyStateHolder holder = VideosFragment.videosController;
                VideoAdapter videos = (VideoAdapter) holder.itemAdapter;
                if (videos != null && videos.actionMode != null) {
                    videos.actionMode.finish();
                }
                if (holder.folderAdapter != null && holder.folderAdapter.actionMode != null) {
                    holder.folderAdapter.actionMode.finish();
                }
                ((SwipeRefreshLayout) arg).setRefreshing(false);
                ((VideosFragment) owner).onVideosChanged();
                return;
            default:
        }
    }

    /** Kind 4: PlayerController's storage permission result; with every permission granted the download starts. */
    @Override
    public void f(Object result) {
        switch (kind) {
            case 4:
                if (!((java.util.Map) result).containsValue(false)) {
                    ((app.ui.PlayerController) owner).startDownload();
                }
                return;
            default:
        }
    }
}
