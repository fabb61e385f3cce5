// Stands in for Guava's ImmutableList factory methods.
package collect;

import java.util.Collection;
import java.util.List;

public final class ImmutableItems {
    public static <E> List<E> of(E element) {
        return w9.m0_2.C(element);
    }

    public static <E> List<E> copyOf(Collection<? extends E> elements) {
        return new w9.n1_2<>(elements);
    }
}
