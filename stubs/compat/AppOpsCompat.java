// Stands in for androidx AppOpsManagerCompat (the picture-in-picture op check).
package compat;

import android.app.AppOpsManager;

public final class AppOpsCompat {
    public static int checkPictureInPicture(AppOpsManager appOps, int uid, String packageName) {
        return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, uid, packageName);
    }
}
