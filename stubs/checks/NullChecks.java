// Stands in for kotlin Intrinsics null checks.
package checks;

public final class NullChecks {
    public static void checkExpressionNotNull(String expression, Object value) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void checkExpressionValue(String expression, Object value) {
        checkExpressionNotNull(expression, value);
    }
}
