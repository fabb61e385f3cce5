package app.ui;

import com.video.go.PlayActivity;

import java.util.ArrayList;

/**
 * Mode 0 reads PlayActivity.DEFAULT_MODE; any other mode reads PlayerMenu.items.
 */
public final class DeferredAction implements d7.c_2 {
    public final int mode;

    public DeferredAction(int mode) {
        this.mode = mode;
    }

    // Only reads static fields; no further work is done.
    @Override
    public final void a() {
        switch (mode) {
            case 0:
                int playMode = PlayActivity.DEFAULT_MODE;
                return;
            default:
                ArrayList items = PlayerMenu.items;
                return;
        }
    }
}
