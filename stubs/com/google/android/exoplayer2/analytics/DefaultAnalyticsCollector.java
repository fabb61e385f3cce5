// Stands in for ExoPlayer's DefaultAnalyticsCollector: eventListeners holds the analytics listeners (v4.c_2).
package com.google.android.exoplayer2.analytics;

import listeners.ListenerRegistry;

public class DefaultAnalyticsCollector {
    public final ListenerRegistry eventListeners = new ListenerRegistry();
}
