// Compile-only stand-in for RxJava's Predicate interface.
package io.reactivex.functions;

public interface Predicate {
    boolean test(Object value);
}
