// Stands in for Firebase Messaging's shared lock object (a static monitor for the store files).
package app.compat;

public final class SyncHolder {
    public static final Object lock = new Object();

    private SyncHolder() {
    }
}
