// Stands in for Google Mobile Ads' FullScreenContentCallback: h is its failed-to-show callback.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public FullScreenContentCallback(Object unused) {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void h() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
