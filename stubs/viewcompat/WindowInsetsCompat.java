// Compile-only stand-in for AndroidX WindowInsetsCompat.
package viewcompat;

public class WindowInsetsCompat {
}
