// Stands in for ExoPlayer's Util.areEqual.
package utils;

public final class Compare {
    public static boolean areEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
