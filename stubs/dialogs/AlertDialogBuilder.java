// Stand-in for Material's MaterialAlertDialogBuilder under the name dialogs.AlertDialogBuilder.
package dialogs;

import android.content.Context;

import base.DialogParams;
import base.DialogWrapper;

public class AlertDialogBuilder extends d9.AlertDialogBuilder {
    public final DialogParams params;

    public AlertDialogBuilder(Context context, int theme) {
        super(context, theme);
        params = (DialogParams) a;
    }

    @Override
    public AlertDialogBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public DialogWrapper create() {
        return (DialogWrapper) super.create();
    }
}
