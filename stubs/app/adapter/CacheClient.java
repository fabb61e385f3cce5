// Compile-only stand-in for the in-app messaging campaign cache client and its storage.
package app.adapter;

import io.reactivex.Maybe;
import java.util.HashMap;
import java.util.Map;


public class CacheClient {
    public final Storage storage = new Storage();

    public static class Storage {
        public final Map<CacheKey, Maybe> entries = new HashMap<>();

        public Maybe read(CacheKey key) {
            return entries.get(key);
        }
    }
}
