// Compile-only stand-in for the Firebase Performance NetworkRequestMetric protobuf message.
package app.proto;

public final class NetworkMetric {
    public long responseStartTime;

    public static void setResponseStartTime(NetworkMetric metric, long time) {
        metric.responseStartTime = time;
    }
}
