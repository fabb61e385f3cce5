// Compile-only stand-in for the AdMob holder of its timing/error metrics recorder.
package adcore;

public final class MetricsHolder {
    public final Metrics metrics;

    public MetricsHolder(Metrics metrics) {
        this.metrics = metrics;
    }

    public static class Metrics {
        public void recordTiming(int event, long elapsed) {
        }

        public void recordError(int event, long elapsed, Object a, Object b, String message) {
        }
    }
}
