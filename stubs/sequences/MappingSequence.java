// Stands in for kotlin Sequence.map.
package sequences;

import java.util.Iterator;
import navlookup.NavLookups;

public final class MappingSequence implements Iterable<Object> {
    public final Iterable<Object> source;
    public final NavLookups transform;

    /**
     * The kind argument is ignored here, since Kotlin's map takes only the transform.
     */
    public MappingSequence(Iterable<Object> source, NavLookups transform, int kind) {
        this.source = source;
        this.transform = transform;
    }

    public Iterator<Object> iterator() {
        Iterator<Object> it = source.iterator();
        return new Iterator<Object>() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public Object next() {
                return transform.apply(it.next());
            }
        };
    }
}
