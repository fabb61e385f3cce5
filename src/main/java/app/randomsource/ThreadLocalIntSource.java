/*
 * Supplies RandomIntSource with the Random held in a LocalValue built with 12, and fails through
 * NullChecks when that storage returns null rather than passing a null Random on.
 */
package app.randomsource;

import checks.NullChecks;
import app.util.LocalValue;

import java.util.Random;

public final class ThreadLocalIntSource extends RandomIntSource
{
    public final LocalValue storage;

    public ThreadLocalIntSource() {
        this.storage = new LocalValue(12);
    }

    @Override
    public final Random random() {
        final Object value = this.storage.get();
        NullChecks.checkExpressionNotNull("implStorage.get()", value);
        return (Random)value;
    }
}
