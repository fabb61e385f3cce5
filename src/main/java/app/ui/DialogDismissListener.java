/*
 * Runs follow-up work when a dialog closes: kind 0 finishes MainActivity's navigation setup, and
 * any other kind reloads a DownloadsFragment's list.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.video.go.MainActivity;
import com.video.go.ui.downloads.DownloadsFragment;
import com.video.go.ui.links.LinksFragment;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    /**
     * target must be a MainActivity for kind 0 and a DownloadsFragment for any other kind, because
     * onDismiss casts it without a check.
     */
    public DialogDismissListener(int kind, @NonNull Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) target;
                // Navigation is set up only on the first dismiss while navigationPending is set.
                if (activity.navigationPending) {
                    activity.setupNavigation();
                    activity.navigationPending = false;
                }
                break;
            default:
                DownloadsFragment fragment = (DownloadsFragment) target;
                // The static LinksFragment.isLoaded flag is cleared before loading, so one set
                // flag leads to one reload.
                if (LinksFragment.isLoaded) {
                    LinksFragment.isLoaded = false;
                    fragment.loadDownloads();
                }
                break;
        }
    }
}
