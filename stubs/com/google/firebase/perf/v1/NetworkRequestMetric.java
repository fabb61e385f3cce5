// Compile-only stand-in for the Firebase Performance NetworkRequestMetric protobuf message.
package com.google.firebase.perf.v1;

public final class NetworkRequestMetric {
    public long responseStartTime;

    public static void setResponseStartTime(NetworkRequestMetric metric, long time) {
        metric.responseStartTime = time;
    }
}
