// Compile-only stand-in for RxJava's Action interface.
package io.reactivex.functions;

public interface Action {
}
