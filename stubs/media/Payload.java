// Compile-only stand-in for the event payload DispatchAdapter hands to a ResultReceiver.
package media;

public class Payload {
}
