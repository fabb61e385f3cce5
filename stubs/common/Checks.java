// Stands in for the Play services Preconditions state check.
package common;

public final class Checks {
    public static void checkState(String message, boolean expression) {
        if (!expression) throw new IllegalStateException(message);
    }
}
