// Compile-only stand-in for Firebase Sessions' SessionEvent.
package sessions;

public class SessionEvent {
}
