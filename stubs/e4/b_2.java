// Stand-in for Glide's ApplicationVersionSignature (R8 name): a holds one key per package.
package e4;

import java.util.concurrent.ConcurrentHashMap;

public final class b_2 {
    public static final ConcurrentHashMap a = new ConcurrentHashMap();
}
