// Compile-only stand-in for the value source type that app.queue.ValueProvider returns.
package app.stream;

public interface ValueSource {
}
