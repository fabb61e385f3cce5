// Compile-only stand-in for the GMS Task type.
package tasks;

public interface PendingTask {
}
