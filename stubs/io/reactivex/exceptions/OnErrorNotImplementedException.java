// Compile-only stand-in for RxJava's OnErrorNotImplementedException.
package io.reactivex.exceptions;

public final class OnErrorNotImplementedException extends RuntimeException {
    public OnErrorNotImplementedException(Throwable cause) {
        super(cause);
    }
}
