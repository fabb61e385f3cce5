// Compile-only stand-in for Firebase Performance's FrameMetricsCalculator.PerfFrameMetrics: the frame counts of a screen trace.
package com.google.firebase.perf.metrics;

public final class FrameMetricsCalculator {
    public static final class PerfFrameMetrics {
        public int totalFrames;
        public int slowFrames;
        public int frozenFrames;
    }
}
