// Compile-only stand-in for the in-app messaging campaign cache client and its storage.
package app.adapter;

import java.util.HashMap;
import java.util.Map;

import flow.Source;

public class CacheClient {
    public final Storage storage = new Storage();

    public static class Storage {
        public final Map<CacheKey, Source> entries = new HashMap<>();

        public Source read(CacheKey key) {
            return entries.get(key);
        }
    }
}
