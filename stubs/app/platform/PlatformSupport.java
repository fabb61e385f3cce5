// Compile-only stand-in for the platform support object that picks the default random int source.
package app.platform;

import app.randomsource.IntSource;
import app.randomsource.ThreadLocalIntSource;

public final class PlatformSupport {
    public static final PlatformSupport INSTANCE = new PlatformSupport();

    public IntSource defaultSource() {
        return new ThreadLocalIntSource();
    }
}
