// Compile-only stand-in for Glide's ModelLoaderFactory.
package loader;

public interface LoaderFactory {
    ModelLoader createChannel(LoaderRegistry registry);
}
