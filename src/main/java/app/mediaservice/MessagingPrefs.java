/*
 * Wraps one SharedPreferences file picked by a mode flag and, in mode 1, clears that file when it
 * seems restored from a backup. getInstance caches one instance built with mode 0, so that
 * instance always uses the MyPrefs file and never runs the restore check.
 */
package app.mediaservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.compat.SyncHolder;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;

public final class MessagingPrefs {
    public static MessagingPrefs instance;
    public final SharedPreferences prefs;

    public MessagingPrefs(final Context context, final int mode) {
        if (mode != 1) {
            this.prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            return;
        }
        this.prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        this.clearIfRestored(context);
    }

    public static synchronized MessagingPrefs getInstance(final Context context) {
        if (MessagingPrefs.instance == null) {
            MessagingPrefs.instance = new MessagingPrefs(context.getApplicationContext(), 0);
        }
        return MessagingPrefs.instance;
    }

    // A newly created marker in the no-backup dir means the stored data came from a restored backup.
    public final void clearIfRestored(final Context context) {
        final Object ignored = SyncHolder.lock;
        final File noBackupDir = ContextCompat.getNoBackupFilesDir(context);
        final File marker = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        // The no-backup dir is left out of backups, so an existing marker ends the check.
        if (marker.exists()) {
            return;
        }
        try {
            // Only the call that creates the marker inspects the prefs, so a clear happens at most
            // once per marker.
            if (marker.createNewFile()) {
                boolean empty;
                synchronized (this) {
                    empty = this.prefs.getAll().isEmpty();
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    this.clearPrefs();
                }
            }
        } catch (IOException e) {
            // On failure the marker stays absent, so the next mode-1 construction tries again.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    public final synchronized void clearPrefs() {
        // commit writes synchronously while the instance lock is held.
        this.prefs.edit().clear().commit();
    }

    public final void setSleepNotification(final int seconds, final boolean enabled) {
        // The seconds and the on flag are saved in two separate asynchronous edits.
        this.prefs.edit().putInt("SleepNotificationInt", seconds).apply();
        this.prefs.edit().putBoolean("SleepNotificationIs", enabled).apply();
    }
}
