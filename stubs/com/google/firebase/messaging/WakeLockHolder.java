// Compile-only stand-in for Firebase Messaging's WakeLockHolder (its completeWakefulIntent).
package com.google.firebase.messaging;

import android.content.Intent;

public final class WakeLockHolder {
    public static void completeWakefulIntent(Intent intent) {
    }
}
