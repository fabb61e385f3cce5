// Compile-only stand-in for Firebase in-app messaging's DisplayCallbacksFactory and its shared dependencies.
package com.google.firebase.inappmessaging.internal;

public class DisplayCallbacksFactory {
    public Object impressionStorage;
    public Object clock;
    public Object schedulers;
    public Object rateLimiter;
    public Object campaignCache;
    public Object appForegroundRateLimit;
    public Object metricsLogger;
    public Object dataCollection;
}
