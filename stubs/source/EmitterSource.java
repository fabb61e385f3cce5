// Compile-only stand-in for RxJava's ObservableOnSubscribe-style source interface.
package source;

import emitter.Emitter;

public interface EmitterSource {
    void subscribe(Emitter emitter);
}
