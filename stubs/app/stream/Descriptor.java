// Compile-only stand-in for the descriptor type that app.queue.DescriptorProvider returns.
package app.stream;

public interface Descriptor {
}
