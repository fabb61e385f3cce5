// Compile-only stand-in for FirebaseInAppMessaging (its display and callbacks factory).
package messages;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksFactory;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

public class InAppMessaging {
    public FirebaseInAppMessagingDisplay display;
    public DisplayCallbacksFactory callbacksFactory;
}
