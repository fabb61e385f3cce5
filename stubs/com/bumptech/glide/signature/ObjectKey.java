// Stand-in for Glide's ObjectKey.
package com.bumptech.glide.signature;

import com.bumptech.glide.load.Key;

import java.util.Objects;

/**
 * Writes no disk cache key bytes, unlike Glide's.
 */
public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectKey && Objects.equals(object, ((ObjectKey) o).object);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(object);
    }
}
