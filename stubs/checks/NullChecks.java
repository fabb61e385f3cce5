// Stands in for kotlin Intrinsics null checks.
package checks;

public final class NullChecks {
    public static void checkExpressionNotNull(String expression, Object value) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }
}
