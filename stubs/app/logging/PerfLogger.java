// Compile-only stand-in for the Firebase Performance AndroidLogger under its second name.
package app.logging;

public final class PerfLogger extends Logger {
    private static final PerfLogger INSTANCE = new PerfLogger();

    public static PerfLogger getInstance() {
        return INSTANCE;
    }
}
