// Compile-only stand-in for a callback source type MultiDelegate type 5 wraps.
package callback;

public class CallbackSource {
}
