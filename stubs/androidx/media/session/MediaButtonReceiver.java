// Stands in for androidx.media MediaButtonReceiver (buildMediaButtonPendingIntent).
package androidx.media.session;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import java.util.List;

public final class MediaButtonReceiver {
    /** A broadcast to the app's MEDIA_BUTTON receiver carrying the key event for a PlaybackStateCompat action. */
    public static PendingIntent buildMediaButtonPendingIntent(Context context, long action) {
        // Only play-pause, next and previous are mapped; androidx also maps play, pause, stop,
        // rewind and fast-forward.
        int keyCode = action == 512L ? KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE : action == 32L ? KeyEvent.KEYCODE_MEDIA_NEXT
                : action == 16L ? KeyEvent.KEYCODE_MEDIA_PREVIOUS : 0;
        if (keyCode == 0) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        if (receivers.size() == 1) {
            intent.setComponent(new ComponentName(context.getPackageName(), receivers.get(0).activityInfo.name));
        }
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        return PendingIntent.getBroadcast(context, keyCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
