// Compile-only stand-in for the GMS Task implementation's fields.
package tasks;

import com.google.android.gms.tasks.Task;

public class TaskImpl implements Task {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;
}
