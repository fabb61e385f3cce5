// Stands in for androidx.media NotificationCompat.MediaStyle: session token and compact-view action indexes.
package m1;

public final class b_2 {
    public Object c;
    public int[] b;
}
