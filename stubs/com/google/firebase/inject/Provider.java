// Compile-only stand-in for the Firebase components Provider interface.
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
