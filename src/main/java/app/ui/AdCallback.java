/*
 * Chains ad startup for the player controller: kind 0 reads the intent's "Ad" extra (true when
 * absent) and the subscription flag, and only when ads are wanted initializes MobileAds with a
 * kind 1 callback, whose completion loads the interstitial.
 */
package app.ui;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdCallback implements OnInitializationCompleteListener {

    public final int kind;

    public final PlayerController host;

    public AdCallback(PlayerController host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void a() {
        switch (kind) {
            case 0:
                boolean load = host.intent.getBooleanExtra("Ad", true) && !host.subscribed;
                if (load) {
                    MobileAds.initialize(host.activity, new AdCallback(host, 1));
                }
                return;
            default:
                host.loadInterstitial();
        }
    }
}
