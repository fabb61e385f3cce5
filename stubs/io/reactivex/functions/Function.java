// Compile-only stand-in for RxJava's Function interface.
package io.reactivex.functions;

public interface Function {
    Object apply(Object value);
}
