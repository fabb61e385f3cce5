// Stands in for the ExoPlayer Assertions state check.
package checks;

public final class Checks {
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
