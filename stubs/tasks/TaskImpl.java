// Compile-only stand-in for the GMS Task implementation's fields.
package tasks;

public class TaskImpl implements PendingTask {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;
}
