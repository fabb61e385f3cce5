// Compile-only stand-in for Firebase in-app messaging's TriggeredInAppMessage.
package com.google.firebase.inappmessaging.model;

public class TriggeredInAppMessage {
    public InAppMessage message;
    public String triggeringEvent;
}
