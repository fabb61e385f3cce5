// Compile-only stand-in for the AdMob global holder with its error reporter.
package adcore;

public final class GlobalHolder {
    public static GlobalHolder instance = new GlobalHolder();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void reportError(String where, Throwable error) {
        }
    }
}
