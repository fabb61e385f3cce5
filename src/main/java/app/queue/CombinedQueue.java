/*
 * Joins IndexedQueue and Channel into one type with no new methods.
 */
package app.queue;

import app.flow.Channel;

public interface CombinedQueue extends IndexedQueue, Channel
{
}
