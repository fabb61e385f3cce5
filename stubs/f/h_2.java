// Stand-in for androidx AlertController.AlertParams (R8 name): c icon, g message, l cancelable, m dismiss listener.
package f;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class h_2 {
    public final Context context;
    public CharSequence title;
    public View view;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public int c;
    public CharSequence g;
    public boolean l = true;
    public DialogInterface.OnDismissListener m;

    public h_2(Context context) {
        this.context = context;
    }

    /** Puts the parameters into the dialog; a button calls its listener, then dismisses. */
    public void apply(l_2 dialog) {
        dialog.setTitle(title);
        if (g != null) {
            dialog.setMessage(g);
        }
        if (c != 0) {
            dialog.setIcon(c);
        }
        if (view != null) {
            dialog.setView(view);
        }
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        dialog.setCancelable(l);
        dialog.setOnDismissListener(m);
    }
}
