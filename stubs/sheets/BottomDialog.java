// Stand-in for Material's BottomSheetDialog under the name sheets.BottomDialog.
package sheets;

import android.content.Context;

public class BottomDialog extends SheetDialog {
    public BottomDialog(Context context) {
        super(context);
    }
}
