// Stand-in for Material's BottomSheetDialog under the name sheets.SheetDialog.
package sheets;

import android.content.Context;

public class SheetDialog extends x8.f_2 {
    public SheetDialog(Context context) {
        super(context);
    }
}
