// Compile-only stand-in for AndroidX WindowInsetsCompat.
package androidx.core.view;

public class WindowInsetsCompat {
}
