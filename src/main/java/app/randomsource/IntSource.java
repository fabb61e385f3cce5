/*
 * Defines two int-producing methods and two shared instances: DELEGATING, which forwards to
 * DEFAULT, and DEFAULT, supplied by PlatformSupport.
 */
package app.randomsource;

import app.platform.PlatformSupport;

public abstract class IntSource
{
    public static final IntSource DEFAULT;
    public static final DelegatingIntSource DELEGATING;

    static {
        DELEGATING = new DelegatingIntSource();
        DEFAULT = PlatformSupport.INSTANCE.defaultSource();
    }

    public abstract int nextInt();

    public abstract int nextBoundedInt();
}
