// Compile-only stand-in for the key of the in-app messaging campaign cache.
package app.adapter;

public class CacheKey {
}
