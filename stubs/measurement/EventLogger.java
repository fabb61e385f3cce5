// Compile-only stand-in for the measurement log level writer.
package measurement;

public class EventLogger {
    public void log(String message) {
    }

    public void logWithArg(String message, Object arg) {
    }

    public void logWithTwoArgs(Object arg1, Object arg2, String message) {
    }

    public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
    }
}
