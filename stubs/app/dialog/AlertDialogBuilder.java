// Stand-in for Material's MaterialAlertDialogBuilder under the name app.dialog.AlertDialogBuilder.
package app.dialog;

import android.content.Context;

public class AlertDialogBuilder extends dialogs.AlertDialogBuilder {
    public AlertDialogBuilder(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public AlertDialogBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }
}
