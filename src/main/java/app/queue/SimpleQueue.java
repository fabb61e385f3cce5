package app.queue;

/**
 * A Queue2 with no additions; only the four base operations apply.
 */
public interface SimpleQueue extends Queue2
{
}
