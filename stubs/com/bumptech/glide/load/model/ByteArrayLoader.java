// Compile-only stand-in for Glide's ByteArrayLoader, holding its converter.
package com.bumptech.glide.load.model;

public final class ByteArrayLoader implements ModelLoader {
    public interface Converter {
        Object convert(byte[] model);

        Class getDataClass();
    }

    public final Object converter;

    public ByteArrayLoader(Object converter) {
        this.converter = converter;
    }
}
