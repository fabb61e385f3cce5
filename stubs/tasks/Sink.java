// Compile-only stand-in for the GMS client completion callback interface.
package tasks;

public interface Sink {
    void onComplete();
}
