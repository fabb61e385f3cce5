// Compile-only stand-in for the Firebase Performance instrumented InputStream.
package app.metrics2;

import java.io.FilterInputStream;
import java.io.InputStream;

import app.metrics.HttpMetricBuilder;
import app.perf.ClockSnapshot;

public final class MeteredInputStream extends FilterInputStream {
    public final HttpMetricBuilder metrics;
    public final ClockSnapshot timer;

    public MeteredInputStream(InputStream in, HttpMetricBuilder metrics, ClockSnapshot timer) {
        super(in);
        this.metrics = metrics;
        this.timer = timer;
    }
}
