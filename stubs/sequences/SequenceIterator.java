// Stands in for the iterator of a kotlin Sequence.
package sequences;

import java.util.Iterator;

public final class SequenceIterator implements Iterator<Object> {
    public final Iterator<Object> it;

    public SequenceIterator(Iterable<Object> sequence) {
        it = sequence.iterator();
    }

    public boolean hasNext() {
        return it.hasNext();
    }

    public Object next() {
        return it.next();
    }
}
