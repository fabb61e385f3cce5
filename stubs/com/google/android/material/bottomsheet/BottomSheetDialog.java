// Stand-in for Material's BottomSheetDialog: a Dialog whose content sits at the bottom of the window, full width.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

public class BottomSheetDialog extends Dialog {
    public final BottomSheetBehavior behavior = new BottomSheetBehavior();
    public View bottomSheet;
    public EdgeToEdgeCallback edgeToEdgeCallback;

    public BottomSheetDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(View view) {
        bottomSheet = view;
        super.setContentView(view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Compile-only: the edge-to-edge insets callback, holding the sheet, its insets and the window. */
    public static final class EdgeToEdgeCallback {
        public final View bottomSheet;
        public final WindowInsetsCompat insetsCompat;
        public Window window;

        public EdgeToEdgeCallback(View bottomSheet, WindowInsetsCompat insetsCompat) {
            this.bottomSheet = bottomSheet;
            this.insetsCompat = insetsCompat;
        }

        public void setWindow(Window window) {
            this.window = window;
        }
    }
}
