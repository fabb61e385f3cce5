// Compile-only stand-in for the measurement component that holds its service.
package measurement;

public class MeasurementHolder {
    public Object service;
}
