// Compile-only stand-in for the measurement logger with one writer per level.
package measurement;

public class MeasurementLogger {
    public final EventLogger debug = new EventLogger();
    public final EventLogger error = new EventLogger();
    public final EventLogger errorMonitored = new EventLogger();
    public final EventLogger errorNotMonitored = new EventLogger();
    public final EventLogger verbose = new EventLogger();
    public final EventLogger warn = new EventLogger();
    public final EventLogger warnMonitored = new EventLogger();
    public final EventLogger warnNotMonitored = new EventLogger();
    public final EventLogger info = new EventLogger();
}
