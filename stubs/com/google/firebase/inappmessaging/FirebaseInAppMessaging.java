// Compile-only stand-in for Firebase in-app messaging's FirebaseInAppMessaging (its display and callbacks factory).
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksFactory;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

public class FirebaseInAppMessaging {
    public FirebaseInAppMessagingDisplay display;
    public DisplayCallbacksFactory callbacksFactory;
}
