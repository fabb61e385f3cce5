// Stand-in for Material's BottomSheetDialog (R8 name).
package x8;

import android.content.Context;

public class f_2 extends sheet.BottomSheetDialogHost {
    public f_2(Context context) {
        super(context);
    }
}
