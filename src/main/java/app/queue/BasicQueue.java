/*
 * Declares four queue operations: clear, isEmpty, poll and boolean offer.
 */
package app.queue;

public interface BasicQueue
{
    void clear();
    
    boolean isEmpty();
    
    Object poll();
    
    boolean offer(final Object value);
}
