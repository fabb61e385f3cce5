// Stand-in for androidx AlertDialog under the name f.DialogWrapper.
package f;

import android.content.Context;

public class DialogWrapper extends l_2 {
    public DialogWrapper(Context context) {
        super(context);
    }
}
