// Compile-only stand-in for the measurement service object with its logger, prefs, clock, sender and config.
package measurement;

import java.util.HashSet;
import java.util.Set;

public class AppMeasurementService {
    public MeasurementLogger logger;
    public MeasurementPrefs prefs;
    public EventSender eventSender;
    public final Object clock = new Object();
    public final Config config = new Config();
    public final SessionManager sessionManager = new SessionManager();
    public boolean enabled;

    public static void checkLogger(Object logger) {
    }

    public static void checkPrefs(Object prefs) {
    }

    public static void checkEventSender(Object sender) {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public static final class Config {
        public final Set<Object> enabledFlags = new HashSet<>();

        public boolean isFlagEnabled(Object app, Object flag) {
            return enabledFlags.contains(flag);
        }
    }

    public static final class SessionManager {
        public void onSessionStart() {
        }
    }
}
