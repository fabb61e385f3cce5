// Compile-only stand-in for Firebase Sessions' EventGDTLogger.
package sessions;

public class EventLogger {
}
