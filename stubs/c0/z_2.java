// Stands in for NotificationCompat.Builder: a() builds a real android.app.Notification.
package c0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;
import java.util.ArrayList;

public final class z_2 {
    public final Context context;
    public final ArrayList b = new ArrayList<>();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public Bitmap largeIcon;
    public int p;
    public int j;
    public String q;
    public m1.b_2 style;
    public final Notification s = new Notification();

    public z_2(Context context, String channelId) {
        this.context = context;
        this.q = channelId;
        s.when = System.currentTimeMillis();
    }

    /** limitCharSequenceLength. */
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /** setLargeIcon. */
    public final void d(Bitmap icon) {
        largeIcon = icon;
    }

    /** setStyle. */
    public final void e(m1.b_2 style) {
        this.style = style;
    }

    /** build. */
    public final Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, q) : new Notification.Builder(context);
        builder.setSmallIcon(s.icon).setWhen(s.when).setContentTitle(e).setContentText(f)
                .setContentIntent(g).setDeleteIntent(s.deleteIntent).setVisibility(p).setPriority(j);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        for (Object o : b) {
            r_2 action = (r_2) o;
            builder.addAction(new Notification.Action.Builder(
                    Icon.createWithResource(context, action.icon), action.title, action.intent).build());
        }
        if (style != null) {
            Notification.MediaStyle mediaStyle = new Notification.MediaStyle();
            if (style.b != null) {
                mediaStyle.setShowActionsInCompactView(style.b);
            }
            if (style.c instanceof android.media.session.MediaSession.Token) {
                mediaStyle.setMediaSession((android.media.session.MediaSession.Token) style.c);
            }
            builder.setStyle(mediaStyle);
        }
        return builder.build();
    }
}
