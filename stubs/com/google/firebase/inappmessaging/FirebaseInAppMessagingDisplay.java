// Compile-only stand-in for Firebase in-app messaging's display interface.
package com.google.firebase.inappmessaging;

import display.DisplayCallbacks;
import model.InAppMessage;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(InAppMessage message, DisplayCallbacks callbacks);
}
