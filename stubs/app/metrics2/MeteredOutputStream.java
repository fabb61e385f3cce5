// Compile-only stand-in for the Firebase Performance instrumented OutputStream.
package app.metrics2;

import java.io.FilterOutputStream;
import java.io.OutputStream;

import app.metrics.HttpMetricBuilder;
import app.perf.ClockSnapshot;

public final class MeteredOutputStream extends FilterOutputStream {
    public final HttpMetricBuilder metrics;
    public final ClockSnapshot timer;

    public MeteredOutputStream(OutputStream out, HttpMetricBuilder metrics, ClockSnapshot timer) {
        super(out);
        this.metrics = metrics;
        this.timer = timer;
    }
}
