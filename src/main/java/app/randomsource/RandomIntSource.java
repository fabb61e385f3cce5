/*
 * Implements both methods over a Random that subclasses supply; nextBoundedInt draws from zero
 * inclusive to 2147418112 exclusive.
 */
package app.randomsource;

import java.util.Random;

public abstract class RandomIntSource extends IntSource
{
    @Override
    public final int nextInt() {
        return this.random().nextInt();
    }

    @Override
    public final int nextBoundedInt() {
        return this.random().nextInt(2147418112);
    }

    public abstract Random random();
}
