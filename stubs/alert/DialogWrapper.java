// Stand-in for androidx AlertDialog under the name alert.DialogWrapper.
package alert;

import android.content.Context;

public class DialogWrapper extends app.alert.DialogWrapper {
    public DialogWrapper(Context context) {
        super(context);
    }
}
