// Stands in for Gson's JsonReader, handing on to com.google.gson.stream.JsonReader; D is its lenient flag.
package rc;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;
import java.io.IOException;
import java.io.Reader;

public final class a_2 extends JsonReader {
    public boolean D;

    public a_2(Reader in) {
        super(in);
    }

    @SuppressWarnings("deprecation")
    public final void sync() {
        setLenient(D);
    }

    /** peek, as the token's 1-based ordinal (10 = END_DOCUMENT). */
    public final int c0() throws IOException {
        sync();
        try {
            return peek().ordinal() + 1;
        } catch (MalformedJsonException e) {
            throw new c_2(e.getMessage());
        }
    }
}
