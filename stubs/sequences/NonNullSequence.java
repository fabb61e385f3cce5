// Stands in for kotlin Sequence.filterNotNull.
package sequences;

import java.util.ArrayList;
import java.util.Iterator;

public final class NonNullSequence implements Iterable<Object> {
    public final Iterable<Object> source;

    public NonNullSequence(Iterable<Object> source) {
        this.source = source;
    }

    public Iterator<Object> iterator() {
        Iterator<Object> it = source.iterator();
        return new Iterator<Object>() {
            Object pending;

            public boolean hasNext() {
                while (pending == null && it.hasNext()) pending = it.next();
                return pending != null;
            }

            public Object next() {
                if (!hasNext()) throw new java.util.NoSuchElementException();
                Object value = pending;
                pending = null;
                return value;
            }
        };
    }
}
