// Compile-only stand-in for Firebase Messaging's WithinAppServiceBinder (its bind flags).
package messaging;

public final class ServiceBinder {
    public static int bindFlags;
}
