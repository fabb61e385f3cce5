package app.queue;

public interface IndexedQueue extends Queue2
{
    /**
     * A Queue2 whose contents can also be read by integer index.
     */
    int elementAt(final int index);
}
