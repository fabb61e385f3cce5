package androidx.fragment.app;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.video.go.ui.videos.VideosFragment;

import app.image.MediaListController;
import app.videos.VideoAdapter;

/**
 * App callbacks merged under one class; the kind picks the job (6: pull to refresh on the Videos
 * tab; 4: the player's storage permission result; 3: AdmobOffActivity's product details, which
 * launch the purchase flow for the first product).
 */
public final class f_2 implements SwipeRefreshLayout.OnRefreshListener, androidx.activity.result.ActivityResultCallback, k3.n_2 {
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
                MediaListController holder = VideosFragment.videosController;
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

    /**
     * Kind 4: PlayerController's storage permission result; with every permission granted the
     * download goes through onDownloadClicked (status of an earlier download, else the reward dialog).
     */
    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 4:
                if (!((java.util.Map) result).containsValue(false)) {
                    ((app.ui.PlayerController) owner).onDownloadClicked();
                }
                return;
            default:
        }
    }

    /** Kind 3: the purchase flow starts for the first product found. */
    @Override
    public void d(k3.h_2 result, java.util.ArrayList productDetails) {
        if (result.b != 0 || productDetails.isEmpty()) {
            return;
        }
        com.video.go.AdmobOffActivity activity = (com.video.go.AdmobOffActivity) owner;
        com.google.android.gms.internal.measurement.m3_2 params = new com.google.android.gms.internal.measurement.m3_2(null);
        params.F((k3.m_2) productDetails.get(0));
        k3.d_2 flow = new k3.d_2(0);
        flow.F = new java.util.ArrayList<>(java.util.Collections.singletonList(params.m()));
        activity.billingClient.d(activity, flow.a());
    }
}
