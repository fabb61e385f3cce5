// Stands in for kotlin Intrinsics under its shrunk name (checkNotNullExpressionValue).
package ed;

public final class a_2 {
    public static void j(String expression, Object value) {
        checks.NullChecks.checkExpressionNotNull(expression, value);
    }
}
