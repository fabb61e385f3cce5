// Stands in for ExoPlayer's DefaultAnalyticsCollector: H holds the analytics listeners (v4.c_2).
package app.metrics;

import listeners.ListenerRegistry;

public class s_2 {
    public final ListenerRegistry H = new ListenerRegistry();
}
