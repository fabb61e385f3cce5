/*
 * Handles two buttons of the search dialog by action code: 0 dismisses the dialog, and any other
 * value clears the search text.
 */
package app.download;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {
    public final int action;
    public final SearchDialogFragment dialog;

    public SearchClickListener(SearchDialogFragment searchDialogFragment, int action) {
        this.action = action;
        this.dialog = searchDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            default:
                // Setting the text also notifies the field's text watcher.
                dialog.searchEditText.setText("");
                return;
        }
    }
}
