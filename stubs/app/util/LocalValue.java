// Compile-only stand-in for the per-thread holder that gives each thread its own Random.
package app.util;

import java.util.Random;

public final class LocalValue extends ThreadLocal {
    public final int kind;

    public LocalValue(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
