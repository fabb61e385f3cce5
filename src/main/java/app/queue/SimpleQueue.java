package app.queue;

/**
 * A BasicQueue with no additions; only the four base operations apply.
 */
public interface SimpleQueue extends BasicQueue
{
}
