// Compile-only stand-in for the Firebase Performance AndroidLogger.
package app.logging;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void warn(String message) {
    }

    public void log(String message) {
    }
}
