// Compile-only stand-in for the value sink type that app.queue.ObjectPredicate extends.
package app.stream;

public interface ValueSink {
}
