// Compile-only stand-in for the object pool that MultiDelegate's no-argument form holds.
package pool;

public final class PoolOwner {
    public final Object delegate;

    public PoolOwner(Object delegate) {
        this.delegate = delegate;
    }
}
