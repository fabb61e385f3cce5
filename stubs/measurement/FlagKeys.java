// Compile-only stand-in for the measurement feature flag keys the session code checks.
package measurement;

public final class FlagKeys {
    public static final Object newSessionHook = new Object();
    public static final Object aibParam = new Object();
    public static final Object ssrEvent = new Object();
}
