// Stands in for androidx NotificationCompat's Builder (build() makes a real android.app.Notification) and Action.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;
import java.util.ArrayList;

public final class NotificationCompat {
    public static final class Builder {
        public final Context context;
        public final ArrayList actions = new ArrayList<>();
        public CharSequence contentTitle;
        public CharSequence contentText;
        public PendingIntent contentIntent;
        public Bitmap largeIcon;
        public int visibility;
        public int priority;
        public String channelId;
        public androidx.media.app.NotificationCompat.MediaStyle style;
        /**
         * Of this notification, build() reads only icon, when and deleteIntent; unlike
         * NotificationCompat, other fields such as flags and sound are dropped.
         */
        public final Notification notification = new Notification();

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            notification.when = System.currentTimeMillis();
        }

        public static CharSequence limitCharSequenceLength(CharSequence text) {
            return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
        }

        public final void setLargeIcon(Bitmap icon) {
            largeIcon = icon;
        }

        public final void setStyle(androidx.media.app.NotificationCompat.MediaStyle style) {
            this.style = style;
        }

        public final Notification build() {
            Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                    ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
            builder.setSmallIcon(notification.icon).setWhen(notification.when).setContentTitle(contentTitle).setContentText(contentText)
                    .setContentIntent(contentIntent).setDeleteIntent(notification.deleteIntent).setVisibility(visibility).setPriority(priority);
            if (largeIcon != null) {
                builder.setLargeIcon(largeIcon);
            }
            for (Object o : actions) {
                Action action = (Action) o;
                builder.addAction(new Notification.Action.Builder(
                        Icon.createWithResource(context, action.icon), action.title, action.intent).build());
            }
            if (style != null) {
                Notification.MediaStyle mediaStyle = new Notification.MediaStyle();
                if (style.actionsToShowInCompact != null) {
                    mediaStyle.setShowActionsInCompactView(style.actionsToShowInCompact);
                }
                // Only a framework session token is applied; a token of another type is ignored,
                // whereas MediaStyle unwraps a MediaSessionCompat.Token.
                if (style.token instanceof android.media.session.MediaSession.Token) {
                    mediaStyle.setMediaSession((android.media.session.MediaSession.Token) style.token);
                }
                builder.setStyle(mediaStyle);
            }
            return builder.build();
        }
    }

    public static final class Action {
        public final int icon;
        public final CharSequence title;
        public final PendingIntent intent;

        public Action(int icon, CharSequence title, PendingIntent intent) {
            this.icon = icon;
            this.title = title;
            this.intent = intent;
        }
    }
}
