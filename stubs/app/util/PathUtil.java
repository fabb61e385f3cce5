// Compile-only stand-in for the Firebase Performance helper that records a failed network request.
package app.util;

import app.perf.ClockSnapshot;
import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;

public final class PathUtil {
    public static void recordFailure(ClockSnapshot timer, NetworkRequestMetricBuilder metrics, NetworkRequestMetricBuilder builder) {
    }
}
