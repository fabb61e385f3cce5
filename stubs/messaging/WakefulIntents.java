// Compile-only stand-in for Firebase Messaging's WakeLockHolder.completeWakefulIntent.
package messaging;

import android.content.Intent;

public final class WakefulIntents {
    public static void complete(Intent intent) {
    }
}
