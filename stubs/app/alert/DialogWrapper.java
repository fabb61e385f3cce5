// Stand-in for androidx AlertDialog under the name app.alert.DialogWrapper.
package app.alert;

import android.content.Context;

public class DialogWrapper extends f.DialogWrapper {
    public DialogWrapper(Context context) {
        super(context);
    }
}
