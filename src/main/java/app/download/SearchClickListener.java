package app.download;

import android.view.View;

/**
 * action 0 dismisses the dialog, and any other value clears the search field.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final SearchDialogFragment dialog;

    public SearchClickListener(SearchDialogFragment searchDialogFragment, int action) {
        this.actionIndex = action;
        this.dialog = searchDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionIndex;
        SearchDialogFragment searchDialogFragment = this.dialog;
        switch (action) {
            case 0:
                searchDialogFragment.dismiss();
                return;
            default:
                searchDialogFragment.searchEditText.setText("");
                return;
        }
    }
}
