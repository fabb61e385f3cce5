// Compile-only stand-in for Firebase in-app messaging's AnalyticsEventsManager and its listener.
package com.google.firebase.inappmessaging.internal;

import java.util.Set;

public class AnalyticsEventsManager {
    public Listener listener;

    public interface Listener {
        void updateEvents(Set events);
    }
}
