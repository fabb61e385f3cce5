// Compile-only stand-in for a channel marker type that app.queue.CombinedQueue extends.
package app.flow;

public interface Channel {
}
