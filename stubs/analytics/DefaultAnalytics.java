// Stands in for ExoPlayer's DefaultAnalyticsCollector under its second name; eventListeners is H.
package analytics;

import listeners.ListenerRegistry;

public final class DefaultAnalytics extends app.metrics.s_2 {
    public final ListenerRegistry eventListeners = H;
}
