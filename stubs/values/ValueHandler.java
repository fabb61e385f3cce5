// Compile-only stand-in for a marker interface DispatchAdapter implements.
package values;

public interface ValueHandler {
}
