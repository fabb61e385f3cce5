// Compile-only stand-in for Glide's ModelLoader.
package loader;

public interface ModelLoader {
}
