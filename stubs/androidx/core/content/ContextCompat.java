// Stands in for androidx ContextCompat: checkSelfPermission, getNoBackupFilesDir and its shared lock.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

import java.io.File;

public final class ContextCompat {
    public static final Object sLock = new Object();

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static File getNoBackupFilesDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
