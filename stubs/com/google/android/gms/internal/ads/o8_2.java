// Stands in for an R8 outline of Android 12 picture-in-picture settings; it changes nothing.
package com.google.android.gms.internal.ads;

import android.app.PictureInPictureParams;

public final class o8_2 {
    public static PictureInPictureParams.Builder d(PictureInPictureParams.Builder builder) {
        return builder;
    }

    public static void t(Object builder) {
    }
}
