// Compile-only stand-in for RxJava's emitter interface.
package emitter;

public interface Emitter {
}
