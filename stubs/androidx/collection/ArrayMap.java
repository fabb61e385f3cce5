// Compile-only stand-in for AndroidX ArrayMap (a Map with an initial capacity).
package androidx.collection;

import java.util.HashMap;

public final class ArrayMap extends HashMap {
    public ArrayMap(int capacity) {
        super(capacity);
    }
}
