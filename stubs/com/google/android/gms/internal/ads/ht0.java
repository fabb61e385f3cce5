// Compile-only stand-in for the AdMob future callback interface (success c, failure w).
package com.google.android.gms.internal.ads;

public interface ht0 {
    void c(Object result);

    void w(Throwable error);
}
