// Compile-only stand-in for the GMS client event callback interface.
package tasks;

public interface QueueHandler {
    void onEvent(int event);
}
