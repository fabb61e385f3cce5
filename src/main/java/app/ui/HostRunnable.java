package app.ui;

import com.google.android.gms.ads.MobileAds;

/**
 * Kind 0 initialises MobileAds with an AdCallback of kind 0, and any other kind loads the banner
 * ad. Each run does its work on the thread it was posted to.
 */
public final class HostRunnable implements Runnable {
    public final int kind;
    public final PlayerController host;

    public HostRunnable(PlayerController host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PlayerController controller = this.host;
                controller.getClass();
                AdCallback initListener = new AdCallback(controller, 0);
                MobileAds.initialize(controller.activity, initListener);
                return;
            }
            default:
                this.host.loadBanner();
                return;
        }
    }
}
