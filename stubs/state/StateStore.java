// Compile-only stand-in for the state store type MultiDelegate type 16 wraps.
package state;

public class StateStore {
}
