/*
 * Forwards both int calls to IntSource.DEFAULT, giving a Serializable object that follows
 * whichever source DEFAULT holds.
 */
package app.randomsource;

import java.io.Serializable;

public final class DelegatingIntSource extends IntSource implements Serializable
{
    @Override
    public final int nextInt() {
        return IntSource.DEFAULT.nextInt();
    }

    @Override
    public final int nextBoundedInt() {
        return IntSource.DEFAULT.nextBoundedInt();
    }
}
