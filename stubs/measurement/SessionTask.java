// Compile-only stand-in for the measurement session component with its thread checks.
package measurement;

public class SessionTask {
    public Object service;

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }
}
