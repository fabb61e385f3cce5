// Compile-only stand-in for the listener that receives a Payload with its event code.
package media;

public interface ResultReceiver {
    void receive(Payload payload, int code);
}
