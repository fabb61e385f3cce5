/*
 * Declares one method, getValue, which returns a ValueSource.
 */
package app.queue;

import app.stream.ValueSource;

public interface ValueProvider
{
    ValueSource getValue();
}
