// Compile-only stand-in for Firebase in-app messaging's InAppMessage model.
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
}
