// Compile-only stand-in for the Firebase Performance frame counts of a screen trace.
package app.metrics;

public final class FrameMetrics {
    public int totalFrames;
    public int slowFrames;
    public int frozenFrames;
}
