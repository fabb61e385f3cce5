// Stand-in for androidx AlertController.AlertParams under the name app.alert.DialogParams.
package app.alert;

import android.content.Context;

public class DialogParams extends f.AlertParams {
    public DialogParams(Context context) {
        super(context);
    }
}
