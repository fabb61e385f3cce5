// Compile-only stand-in for Firebase in-app messaging's DisplayCallbacksImpl, holding its ten arguments.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.model.InAppMessage;

/**
 * Only stores its ten constructor arguments; unlike the Firebase class, it has none of the display
 * callbacks such as impressionDetected or messageClicked.
 */
public class DisplayCallbacksImpl {
    public final Object impressionStorage;
    public final Object clock;
    public final Object schedulers;
    public final Object rateLimiter;
    public final Object campaignCache;
    public final Object appForegroundRateLimit;
    public final Object metricsLogger;
    public final Object dataCollection;
    public final InAppMessage message;
    public final String triggeringEvent;

    public DisplayCallbacksImpl(Object impressionStorage, Object clock, Object schedulers, Object rateLimiter,
            Object campaignCache, Object appForegroundRateLimit, Object metricsLogger, Object dataCollection,
            InAppMessage message, String triggeringEvent) {
        this.impressionStorage = impressionStorage;
        this.clock = clock;
        this.schedulers = schedulers;
        this.rateLimiter = rateLimiter;
        this.campaignCache = campaignCache;
        this.appForegroundRateLimit = appForegroundRateLimit;
        this.metricsLogger = metricsLogger;
        this.dataCollection = dataCollection;
        this.message = message;
        this.triggeringEvent = triggeringEvent;
    }
}
