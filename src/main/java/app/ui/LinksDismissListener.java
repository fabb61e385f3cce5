package app.ui;

import android.content.DialogInterface;

import com.video.go.ui.links.LinksFragment;

/**
 * Only type 5 acts. After a delete set the static LinksFragment.isLoaded flag, it clears the flag
 * and reloads the fragment's links.
 */
public final class LinksDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public LinksFragment fragment;

    public LinksDismissListener(int type) {
        this.type = type;
    }

    public LinksDismissListener(int type, LinksFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        switch (this.type) {
            case 5:
                if (LinksFragment.isLoaded) {
                    LinksFragment.isLoaded = false;
                    fragment.loadLinks();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
