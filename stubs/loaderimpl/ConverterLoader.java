// Compile-only stand-in for Glide's ByteArrayLoader, holding its converter.
package loaderimpl;

import loader.ModelLoader;

public final class ConverterLoader implements ModelLoader {
    public final Object converter;

    public ConverterLoader(Object converter) {
        this.converter = converter;
    }
}
