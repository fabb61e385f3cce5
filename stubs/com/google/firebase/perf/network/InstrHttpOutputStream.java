// Compile-only stand-in for the Firebase Performance instrumented OutputStream.
package com.google.firebase.perf.network;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import java.io.FilterOutputStream;
import java.io.OutputStream;

import app.perf.ClockSnapshot;

/**
 * Only passes writes through; Firebase's version also counts bytes and records timing.
 */
public final class InstrHttpOutputStream extends FilterOutputStream {
    public final NetworkRequestMetricBuilder metrics;
    public final ClockSnapshot timer;

    public InstrHttpOutputStream(OutputStream out, NetworkRequestMetricBuilder metrics, ClockSnapshot timer) {
        super(out);
        this.metrics = metrics;
        this.timer = timer;
    }
}
