// Compile-only stand-in for RxJava's Consumer interface.
package io.reactivex.functions;

public interface Consumer {
    void accept(Object value);
}
