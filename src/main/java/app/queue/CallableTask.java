/*
 * Gives a raw Callable its own type, adding no methods.
 */
package app.queue;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable
{
}
