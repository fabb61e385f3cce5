// Compile-only stand-in for Firebase in-app messaging's TriggeredInAppMessage.
package model;

public class TriggeredMessage {
    public InAppMessage message;
    public String triggeringEvent;
}
