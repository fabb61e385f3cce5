/*
 * Copies the frame counts from a frame-metrics result onto a performance trace and logs a one-line
 * summary. Each count becomes a metric only when it is positive, so a zero count leaves that
 * metric off the trace entirely.
 */
package app.perf;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.metrics.FrameMetricsCalculator;
import com.google.firebase.perf.metrics.Trace;


public abstract class ScreenTraceLogger {
    public static final AndroidLogger logger = AndroidLogger.getInstance();

    public static void logScreenTrace(Trace trace, FrameMetricsCalculator.PerfFrameMetrics metrics) {
        String message;
        int totalFrames = metrics.totalFrames;
        if (totalFrames > 0) {
            trace.putMetric("", totalFrames);
        }
        int slowFrames = metrics.slowFrames;
        if (slowFrames > 0) {
            trace.putMetric("", slowFrames);
        }
        int frozenFrames = metrics.frozenFrames;
        if (frozenFrames > 0) {
            trace.putMetric("", frozenFrames);
        }
        // The summary appends total, slow and frozen counts in that order, including counts that
        // were zero and not put on the trace.
        StringBuilder builder = new StringBuilder();
        builder.append("Screen trace: ");
        builder.append(trace.J);
        builder.append("");
        builder.append(metrics.totalFrames);
        builder.append("");
        builder.append(slowFrames);
        builder.append("");
        builder.append(frozenFrames);
        message = builder.toString();
        logger.log(message);
    }
}
