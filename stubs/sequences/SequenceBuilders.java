// Stands in for kotlin's sequence builders.
package sequences;

import navlookup.NavLookups;

public final class SequenceBuilders {
    public static ValueSequence generate(Object seed, NavLookups next) {
        return new ValueSequence(seed, next);
    }
}
