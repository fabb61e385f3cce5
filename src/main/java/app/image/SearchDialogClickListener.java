package app.image;

import android.view.View;

/**
 * kind 0 hides the keyboard through dialog.dismiss(). Any other kind, used for the search button, clears
 * the search text.
 */
public final class SearchDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AudioSearchDialog dialog;

    public SearchDialogClickListener(AudioSearchDialog audioSearchDialog, int kind) {
        this.kind = kind;
        this.dialog = audioSearchDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.searchInput.setText("");
                break;
        }
    }
}
