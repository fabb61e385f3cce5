// Compile-only stand-in for the measurement shared-preference values the session code reads.
package measurement;

public class MeasurementPrefs {
    public final BooleanValue startNewSession = new BooleanValue();
    public final LongValue lastSessionTime = new LongValue();
    public final LongValue sessionId = new LongValue();
    public final StringValue ffrValue = new StringValue();
    public long sessionTimeout;

    public boolean shouldStartNewSession(long now) {
        return now - lastSessionTime.value > sessionTimeout;
    }

    public static final class BooleanValue {
        public boolean value;

        public boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }

    public static final class LongValue {
        public long value;

        public long get() {
            return value;
        }

        public void set(long value) {
            this.value = value;
        }
    }

    public static final class StringValue {
        public String value;

        public String get() {
            return value;
        }
    }
}
