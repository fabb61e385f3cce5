// Stands in for Guava's ImmutableList.of under its second name.
package lists;

import java.util.List;

public final class ImmutableLists {
    public static <E> List<E> of(E element) {
        return collect.ImmutableItems.of(element);
    }
}
