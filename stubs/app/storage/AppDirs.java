// Stands in for androidx ContextCompat.getNoBackupFilesDir.
package app.storage;

import android.content.Context;

import java.io.File;

public final class AppDirs {
    private AppDirs() {
    }

    public static File noBackupDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
