/*
 * Concatenates three strings as given, inserting no separator between them.
 */
package util;

/** Joins path parts. */
public final class PathUtil {
    private PathUtil() {
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
