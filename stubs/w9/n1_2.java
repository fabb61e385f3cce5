// Stands in for Guava's RegularImmutableList; G is the empty list.
package w9;

import java.util.Collection;
import java.util.Collections;

public final class n1_2<E> extends m0_2<E> {
    public static final n1_2 G = new n1_2<>(Collections.emptyList());

    public n1_2(Collection<? extends E> elements) {
        super(elements);
    }
}
