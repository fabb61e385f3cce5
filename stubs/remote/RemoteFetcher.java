// Compile-only stand-in for Firebase Remote Config's fetch handler lookup table.
package remote;

public final class RemoteFetcher {
    public static final int[] LOOKUP_TABLE = new int[0];
}
