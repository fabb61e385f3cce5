// Stands in for ExoPlayer's DefaultAnalyticsCollector: eventListeners holds the analytics listeners (AnalyticsListener).
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public class DefaultAnalyticsCollector {
    public final ListenerSet eventListeners = new ListenerSet();
}
