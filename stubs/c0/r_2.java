// Stands in for NotificationCompat.Action.
package c0;

import android.app.PendingIntent;

public final class r_2 {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;

    public r_2(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
