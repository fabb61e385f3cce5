// Compile-only stand-in for a fixed-capacity buffer object.
package buffer;

public final class SizedBuffer {
    public final int capacity;

    public SizedBuffer(int capacity) {
        this.capacity = capacity;
    }
}
