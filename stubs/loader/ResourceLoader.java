// Compile-only stand-in for Glide's ByteArrayLoader.Converter.
package loader;

public interface ResourceLoader {
    Object wrap(byte[] bytes);

    Class getDataClass();
}
