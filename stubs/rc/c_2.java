// Stands in for Gson's MalformedJsonException.
package rc;

import java.io.IOException;

public final class c_2 extends IOException {
    public c_2(String message) {
        super(message);
    }
}
