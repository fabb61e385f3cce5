/*
 * Static one-call wrappers over framework APIs: starting a foreground service, entering
 * picture-in-picture and building its params, creating a low-importance notification channel and a
 * RemoteAction, and setting or clearing color-space and config fields on BitmapFactory.Options.
 * None of the methods checks the SDK level, and the framework members they call exist only from
 * API 26 on, so callers must check the version first, as PipMenuItemListener does before entering
 * picture-in-picture.
 */
package app.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.drawable.Icon;
import android.util.Rational;

import com.video.go.PlayActivity;

import java.util.ArrayList;

/**
 * Thin static wrappers around framework APIs from newer SDK levels.
 */
public abstract class ApiCompat {

    /** Does nothing. */
    public static void noOpH() {
    }

    public static void startForegroundCompat(Context context, Intent intent) {
        // From API 26 the started service has to call startForeground soon after it starts, or the
        // system stops it with an error.
        context.startForegroundService(intent);
    }

    public static void enterPipMode(androidx.activity.ComponentActivity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }

    public static void enterPipModeForPlayer(PlayActivity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }

    public static void setPipAspectRatio(PictureInPictureParams.Builder builder, Rational ratio) {
        builder.setAspectRatio(ratio);
    }

    public static void setPipActions(PictureInPictureParams.Builder builder,
                                     ArrayList actions) {
        // The list is raw; it should hold RemoteAction items, such as those built by
        // createRemoteAction.
        builder.setActions(actions);
    }

    /** Creates a low-importance notification channel. */
    public static NotificationChannel createNotificationChannel(String id, String name) {
        // IMPORTANCE_LOW posts notifications on this channel without sound.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static PictureInPictureParams.Builder newPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static RemoteAction createRemoteAction(Icon icon,
                                                  String title,
                                                  String contentDescription,
                                                  PendingIntent pendingIntent) {
        return new RemoteAction(icon, title, contentDescription, pendingIntent);
    }

    // -------- BitmapFactory.Options color-space setters --------

    public static void resetPreferredColorSpace(BitmapFactory.Options options) {
        // Null lets the decoder pick its default color space.
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options,
                                              ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void resetOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void resetOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    /** Does nothing. */
    public static void noOpT() {}
}
