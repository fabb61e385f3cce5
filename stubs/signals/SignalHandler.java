// Compile-only stand-in for a marker interface DispatchAdapter implements.
package signals;

public interface SignalHandler {
}
