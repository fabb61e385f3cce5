// Compile-only stand-in for the GMS RuntimeExecutionException.
package tasks;

public final class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Exception cause) {
        super(cause);
    }
}
