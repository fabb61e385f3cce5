// Stands in for Gson, handing on to com.google.code.gson.
package kc;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;

public final class n_2 {
    public final Gson gson = new Gson();

    /** toJson. */
    public final String d(Object value) {
        return gson.toJson(value);
    }

    /** getAdapter. */
    public final Adapter b(qc.a_2 type) {
        return new Adapter(gson.getAdapter(TypeToken.get(type.b)));
    }

    /** TypeAdapter. */
    public static final class Adapter {
        public final TypeAdapter<?> delegate;

        Adapter(TypeAdapter<?> delegate) {
            this.delegate = delegate;
        }

        /** read. */
        public final Object b(rc.a_2 reader) throws IOException {
            reader.sync();
            return delegate.read(reader);
        }
    }
}
