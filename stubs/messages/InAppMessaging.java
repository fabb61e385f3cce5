// Compile-only stand-in for FirebaseInAppMessaging (its display and callbacks factory).
package messages;

import app.adapter.CallbacksFactory;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

public class InAppMessaging {
    public FirebaseInAppMessagingDisplay display;
    public CallbacksFactory callbacksFactory;
}
