// Compile-only stand-in for AndroidX ArrayMap (a Map with an initial capacity).
package collection;

import java.util.HashMap;

public final class SmallArrayMap extends HashMap {
    public SmallArrayMap(int capacity) {
        super(capacity);
    }
}
