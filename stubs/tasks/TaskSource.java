// Compile-only stand-in for the GMS TaskCompletionSource.
package tasks;

public class TaskSource {
    public Object result;

    public void setResult(Object result) {
        this.result = result;
    }
}
