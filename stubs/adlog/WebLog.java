// Compile-only stand-in for the AdMob client logger.
package adlog;

public final class WebLog {
    public static void info(String message) {
    }

    public static void error(String message, Throwable error) {
    }

    public static void logError(String message, Throwable error) {
    }
}
