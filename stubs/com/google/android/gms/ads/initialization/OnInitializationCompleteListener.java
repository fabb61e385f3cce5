// Stands in for Google Mobile Ads' OnInitializationCompleteListener; a() is its callback.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void a();
}
