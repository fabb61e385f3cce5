// Stands in for kotlin ArrayDeque (the navigation back stack).
package collections;

import java.util.ArrayList;

public final class DequeList extends ArrayList<Object> {
    public Object last() {
        if (isEmpty()) throw new java.util.NoSuchElementException("ArrayDeque is empty.");
        return get(size() - 1);
    }
}
