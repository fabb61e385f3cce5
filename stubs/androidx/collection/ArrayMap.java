// Stands in for AndroidX ArrayMap (a Map, empty or with an initial capacity).
package androidx.collection;

import java.util.HashMap;

public final class ArrayMap extends HashMap {
    public ArrayMap() {
    }

    public ArrayMap(int capacity) {
        super(capacity);
    }
}
