// Compile-only stand-in for ExoPlayer's ListenerSet.Event interface.
package events;

public interface ListenerEvent {
    void invoke(Object listener);
}
