// Stands in for kotlin generateSequence(seed, next): the seed, then each next value until null.
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;
import navlookup.NavLookups;

public final class ValueSequence implements Iterable<Object> {
    public final Object seed;
    public final NavLookups next;

    public ValueSequence(Object seed, NavLookups next) {
        this.seed = seed;
        this.next = next;
    }

    public Iterator<Object> iterator() {
        return new Iterator<Object>() {
            Object current = seed;

            public boolean hasNext() {
                return current != null;
            }

            public Object next() {
                if (current == null) throw new NoSuchElementException();
                Object value = current;
                // Computes the following value at once, while Kotlin's generateSequence waits
                // until it is requested.
                current = next.apply(value);
                return value;
            }
        };
    }
}
