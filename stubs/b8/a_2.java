// Stands in for an API-26 NotificationChannel helper whose setting the code does not show; it leaves the channel as built.
package b8;

import android.app.NotificationChannel;

public final class a_2 {
    public static void m(NotificationChannel channel) {
    }
}
