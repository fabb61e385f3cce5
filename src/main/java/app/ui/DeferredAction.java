package app.ui;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.video.go.PlayActivity;

import java.util.ArrayList;

/**
 * Mode 0 reads PlayActivity.DEFAULT_VALUE; any other mode reads PlayerController.playlist.
 */
public final class DeferredAction implements OnInitializationCompleteListener {
    public final int mode;

    public DeferredAction(int mode) {
        this.mode = mode;
    }

    // Only reads static fields; no further work is done.
    @Override
    public final void a() {
        switch (mode) {
            case 0:
                int playMode = PlayActivity.DEFAULT_VALUE;
                return;
            default:
                ArrayList items = PlayerController.playlist;
                return;
        }
    }
}
