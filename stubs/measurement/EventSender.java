// Compile-only stand-in for the measurement event sender (user properties and events).
package measurement;

import android.os.Bundle;

public class EventSender {
    public void setUserProperty(long time, Object value, String origin, String name) {
    }

    public void logEvent(long time, Bundle params, String origin, String name) {
    }
}
