// Stands in for Google Mobile Ads' AdView as PlayActivity's banner is typed in UiVisibilityListener: start resumes it, cancel pauses it.
package app.timer;

import android.content.Context;

public class CountdownTimer extends adsdk.BaseBannerView {
    public CountdownTimer(Context context) {
        super(context);
    }

    public void start() {
        d();
    }

    public void cancel() {
        c();
    }
}
