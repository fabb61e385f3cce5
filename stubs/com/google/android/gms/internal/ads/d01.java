// Compile-only stand-in for the AdMob timing/error metrics callback interface.
package com.google.android.gms.internal.ads;

public interface d01 {
    void h(int event, long startTime);

    void j(int event, long startTime, String message);
}
