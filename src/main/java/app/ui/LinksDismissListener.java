package app.ui;

import android.content.DialogInterface;

import com.video.go.ui.links.LinksFragment;

/**
 * Only type 5 acts. It clears the static LinksFragment.isLoaded flag, which every instance shares.
 */
public final class LinksDismissListener implements DialogInterface.OnDismissListener {
    public final int type;

    public LinksDismissListener(int i) {
        this.type = i;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 5:
                if (LinksFragment.isLoaded) {
                    LinksFragment.isLoaded = false;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
