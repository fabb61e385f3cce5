// Compile-only stand-in for the holder whose state the subscribe case reads.
package sync;

public class StateHolder {
    public Object state;
}
