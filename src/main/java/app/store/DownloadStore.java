package app.store;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.SharedPreferences;

/**
 * The saved download list of the player screen: the JSON under "download" in prefs "f", with the
 * DownloadManager and ContentResolver used to check its entries. Set by the screen that opens it.
 */
public final class DownloadStore {
    public static SharedPreferences preferences;
    public static DownloadManager downloadManager;
    public static ContentResolver contentResolver;

    private DownloadStore() {
    }

    public static String getDownloadsJson() {
        return preferences.getString("download", "");
    }
}
