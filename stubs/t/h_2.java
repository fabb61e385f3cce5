// Compile-only stand-in for the string-building helper the constraint solver's toString uses.
package t;

public final class h_2 {
    public static String b(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }
}
