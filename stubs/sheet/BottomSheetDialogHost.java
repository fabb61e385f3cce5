// Stand-in for Material's BottomSheetDialog internals: a Dialog whose content sits at the bottom of the window, full width.
package sheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetDialogHost extends Dialog {
    public final BottomSheetBehavior behavior = new BottomSheetBehavior();
    public View sheetView;
    public InsetsListener insetsListener;

    public BottomSheetDialogHost(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(View view) {
        sheetView = view;
        super.setContentView(view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
