// Compile-only stand-in for the RxJava Consumer interface.
package sd;

public interface b_2 {
    void b(Object value);
}
