// Stand-in for androidx AlertController.AlertParams under its readable field names.
package f;

import android.content.Context;
import android.content.DialogInterface;

public class AlertParams extends h_2 {
    public CharSequence message;
    public int iconId;
    public boolean cancelable = true;
    public DialogInterface.OnDismissListener onDismissListener;

    public AlertParams(Context context) {
        super(context);
    }

    @Override
    public void apply(l_2 dialog) {
        g = message;
        c = iconId;
        l = cancelable;
        m = onDismissListener;
        super.apply(dialog);
    }
}
