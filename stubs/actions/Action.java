// Compile-only stand-in for RxJava's Action interface.
package actions;

public interface Action {
}
