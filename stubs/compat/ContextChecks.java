// Stands in for androidx ContextCompat (checkSelfPermission) and its shared lock.
package compat;

import android.content.Context;
import android.os.Process;

public final class ContextChecks {
    public static final Object lock = new Object();

    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
