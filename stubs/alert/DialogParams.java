// Stand-in for androidx AlertController.AlertParams under the name alert.DialogParams.
package alert;

import android.content.Context;

public class DialogParams extends app.alert.DialogParams {
    public DialogParams(Context context) {
        super(context);
    }
}
