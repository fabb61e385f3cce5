// Compile-only stand-in for WorkManager's Preference entity (key and long value).
package androidx.work.impl.model;

public final class Preference {
    public final String key;
    public final long value;

    public Preference(String key, int value) {
        this.key = key;
        this.value = value;
    }
}
