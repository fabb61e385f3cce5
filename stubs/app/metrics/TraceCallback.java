// Compile-only stand-in for the Firebase Performance screen-trace callback (a Runnable).
package app.metrics;

public class TraceCallback implements Runnable {
    @Override
    public void run() {
    }
}
