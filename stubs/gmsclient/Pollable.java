// Compile-only stand-in for the GMS client that receives events and completion.
package gmsclient;

public interface Pollable {
    void onEvent(int event);

    void onComplete();
}
