// Stands in for androidx ContextCompat.checkSelfPermission under another name (see compat.ContextChecks).
package permissions;

import android.content.Context;

public final class PermissionCompat {
    public static int check(Context context, String permission) {
        return compat.ContextChecks.checkPermission(context, permission);
    }
}
