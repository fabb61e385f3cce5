// Stands in for Guava's ImmutableList.
package w9;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class m0_2<E> extends AbstractList<E> {
    final List<E> elements;

    m0_2(Collection<? extends E> elements) {
        this.elements = new ArrayList<>(elements);
    }

    /** of(element). */
    public static <E> n1_2<E> C(E element) {
        return new n1_2<>(java.util.Collections.singletonList(java.util.Objects.requireNonNull(element)));
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
