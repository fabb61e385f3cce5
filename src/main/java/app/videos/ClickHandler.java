/*
 * A click listener shared by the search dialog's toolbar navigation and its search button. The
 * action code fixed at construction chooses between dismissing the dialog and clearing its input.
 */
package app.videos;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final SearchDialogFragment fragment;
    // 0 closes the dialog, any other value clears the search text
    public final int action;

    public ClickHandler(SearchDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // This goes through the fragment's dismiss(), which hides the keyboard before
                // closing.
                fragment.dismiss();
                break;
            default:
                fragment.searchInput.setText("");
                break;
        }
    }
}
