package playback;

import java.util.List;

/** A purchase-updates listener that ignores the updates (the player's billing client, RemoveAdsActivity's second client). */
public final class PurchaseCallback implements k3.p_2 {
    public final int kind;

    public PurchaseCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void e(k3.h_2 result, List purchases) {
    }
}
