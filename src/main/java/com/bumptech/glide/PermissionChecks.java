package com.bumptech.glide;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Permission checks of the list screens, and the log lines of the in-app-messaging code.
 */
public final class PermissionChecks {
    private PermissionChecks() {
    }

    /** Log lines of the in-app-messaging code (DispatchAdapter); they log nothing. */
    public static void logi(String message) {
    }

    public static void logd(String message) {
    }

    /** Are both storage permissions held (reading and writing external storage). */
    public static boolean hasStoragePermissions(Context context) {
        return context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /** Is the media of kind held readable: 1 videos, 2 audios (API 33+), else external storage. */
    public static boolean canReadMedia(Context context, int kind) {
        String permission = "android.permission.READ_EXTERNAL_STORAGE";
        if (Build.VERSION.SDK_INT >= 33) {
            permission = kind == 2 ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_MEDIA_VIDEO";
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
