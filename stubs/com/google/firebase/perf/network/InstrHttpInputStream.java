// Compile-only stand-in for the Firebase Performance instrumented InputStream.
package com.google.firebase.perf.network;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import java.io.FilterInputStream;
import java.io.InputStream;

import app.perf.ClockSnapshot;

/**
 * Only passes reads through; Firebase's version also counts bytes and records timing.
 */
public final class InstrHttpInputStream extends FilterInputStream {
    public final NetworkRequestMetricBuilder metrics;
    public final ClockSnapshot timer;

    public InstrHttpInputStream(InputStream in, NetworkRequestMetricBuilder metrics, ClockSnapshot timer) {
        super(in);
        this.metrics = metrics;
        this.timer = timer;
    }
}
