// Compile-only stand-in for Firebase Messaging's WithinAppServiceBinder (its bind flags).
package com.google.firebase.messaging;

public final class WithinAppServiceBinder {
    public static int bindFlags;
}
