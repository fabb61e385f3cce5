// Compile-only stand-in for the Firebase components Deferred interface, holding its DeferredHandler interface.
package com.google.firebase.inject;

public interface Deferred {
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
