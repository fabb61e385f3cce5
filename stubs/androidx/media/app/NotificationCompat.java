// Stands in for androidx.media NotificationCompat.MediaStyle: session token and compact-view action indexes.
package androidx.media.app;

public final class NotificationCompat {
    public static final class MediaStyle {
        public Object token;
        public int[] actionsToShowInCompact;
    }
}
