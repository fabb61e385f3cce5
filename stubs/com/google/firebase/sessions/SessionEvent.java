// Compile-only stand-in for Firebase Sessions' SessionEvent.
package com.google.firebase.sessions;

public class SessionEvent {
}
