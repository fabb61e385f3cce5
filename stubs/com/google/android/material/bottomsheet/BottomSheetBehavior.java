// Stand-in for Material's BottomSheetBehavior: holds its callbacks (X).
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

public class BottomSheetBehavior {
    public final ArrayList X = new ArrayList();
}
