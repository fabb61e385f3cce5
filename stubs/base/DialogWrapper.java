// Stand-in for androidx AlertDialog under the name base.DialogWrapper.
package base;

import android.content.Context;

public class DialogWrapper extends alert.DialogWrapper {
    public DialogWrapper(Context context) {
        super(context);
    }
}
