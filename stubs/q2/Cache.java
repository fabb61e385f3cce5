// Compile-only stand-in for the constraint solver's Cache.
package q2;

public final class Cache {
}
