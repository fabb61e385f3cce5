// Compile-only stand-in for the OnApplyWindowInsetsListener interface.
package androidx.appcompat.widget;

import android.view.View;

import viewcompat.WindowInsetsCompat;

public interface d2_2 {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
