/*
 * Routes clicks for a SearchDialog by code: code 0 dismisses the dialog, and any other code clears
 * its search text field.
 */
package app.links;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
	public final SearchDialog dialog;
	public final int code;

	public DialogClickListener(SearchDialog dialog, int code) {
		this.code = code;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		switch (code) {
			case 0:
				dialog.dismiss();
				break;
			default:
				dialog.searchEdit.setText("");
				break;
		}
	}
}
