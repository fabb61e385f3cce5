// Compile-only stand-in for RxJava's Predicate interface.
package reactive;

public interface Condition {
    boolean test(Object value);
}
