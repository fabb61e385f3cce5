package app.queue;

public interface IndexedQueue extends BasicQueue
{
    /**
     * A BasicQueue whose contents can also be read by integer index.
     */
    int elementAt(final int index);
}
