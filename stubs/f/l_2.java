// Stand-in for androidx AlertDialog (R8 name): the framework AlertDialog.
package f;

import android.app.AlertDialog;
import android.content.Context;

public class l_2 extends AlertDialog {
    public l_2(Context context) {
        super(context, 0);
    }
}
