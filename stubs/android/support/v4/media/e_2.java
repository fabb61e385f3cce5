// Stands in for a Kotlin/R8 string helper merged into the support media class: concatenation.
package android.support.v4.media;

public final class e_2 {
    private e_2() {
    }

    public static String p(String first, String second) {
        return first + second;
    }

    public static StringBuilder r(String first) {
        return new StringBuilder(first);
    }

    public static String y(String first, String second) {
        return first + second;
    }
}
