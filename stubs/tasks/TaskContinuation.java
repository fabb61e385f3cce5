// Compile-only stand-in for the GMS Continuation interface.
package tasks;

public interface TaskContinuation {
    Object then(PendingTask task);
}
