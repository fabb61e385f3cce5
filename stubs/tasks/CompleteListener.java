// Compile-only stand-in for the GMS OnCompleteListener interface.
package tasks;

public interface CompleteListener {
    void onComplete(PendingTask task);
}
