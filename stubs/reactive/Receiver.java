// Compile-only stand-in for RxJava's Consumer interface.
package reactive;

public interface Receiver {
    void accept(Object value);
}
