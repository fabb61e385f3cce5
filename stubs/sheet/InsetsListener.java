// Compile-only stand-in for Material's BottomSheetDialog edge-to-edge insets callback.
package sheet;

import android.view.View;
import android.view.Window;

import viewcompat.WindowInsetsCompat;

public final class InsetsListener {
    public final View sheet;
    public final WindowInsetsCompat insets;
    public Window window;

    public InsetsListener(View sheet, WindowInsetsCompat insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    public void applyToWindow(Window window) {
        this.window = window;
    }
}
