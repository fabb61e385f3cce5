// Stand-in for androidx AlertDialog: the framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context) {
        super(context, 0);
    }
}
