// Compile-only stand-in for Firebase Sessions' EventGDTLogger.
package com.google.firebase.sessions;

public class EventGDTLogger {
}
