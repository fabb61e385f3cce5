/*
 * Extends ValueSink with accepts, which tests an Object and returns a boolean.
 */
package app.queue;

import app.stream.ValueSink;

public interface ObjectPredicate extends ValueSink
{
    boolean accepts(final Object value);
}
