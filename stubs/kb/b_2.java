// Stands in for an R8-inlined string helper: concatenation of three parts.
package kb;

public final class b_2 {
    private b_2() {
    }

    public static String j(String first, String second, String third) {
        return first + second + third;
    }
}
