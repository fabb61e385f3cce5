// Compile-only stand-in for Firebase Performance's Trace.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Firebase, putMetric checks neither the name nor whether the trace is running.
 */
public final class Trace {
    public String J;
    public final Map<String, Long> metrics = new HashMap<>();

    public void putMetric(String name, long value) {
        metrics.put(name, value);
    }
}
