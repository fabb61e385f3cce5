// Stand-in for androidx AlertController.AlertParams under the name base.DialogParams.
package base;

import android.content.Context;

public class DialogParams extends alert.DialogParams {
    public DialogParams(Context context) {
        super(context);
    }
}
