// Compile-only stand-in for RxJava's Function interface.
package reactive;

public interface Mapper {
    Object apply(Object value);
}
