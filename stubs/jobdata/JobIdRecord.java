// Compile-only stand-in for WorkManager's Preference entity (key and long value).
package jobdata;

public final class JobIdRecord {
    public final String key;
    public final long value;

    public JobIdRecord(String key, int value) {
        this.key = key;
        this.value = value;
    }
}
