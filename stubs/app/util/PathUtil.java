// Compile-only stand-in for the Firebase Performance helper that records a failed network request.
package app.util;

import app.metrics.HttpMetricBuilder;
import app.perf.ClockSnapshot;

public final class PathUtil {
    public static void recordFailure(ClockSnapshot timer, HttpMetricBuilder metrics, HttpMetricBuilder builder) {
    }
}
