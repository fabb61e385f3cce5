// Compile-only stand-in for a marker interface MultiDelegate implements.
package fab;

public interface Lifecycle {
}
