// Compile-only stand-in for RxJava's OnErrorNotImplementedException.
package rd;

public final class c_2 extends RuntimeException {
    public c_2(Throwable cause) {
        super(cause);
    }
}
