// Compile-only stand-in for a pooled item (Glide's pooled key/buffer object).
package pool;

public final class PoolItem {
}
