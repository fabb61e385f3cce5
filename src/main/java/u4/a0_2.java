package u4;

import java.util.List;

/** A purchase-updates listener that ignores the updates (RemoveAdsActivity's second client). */
public final class a0_2 implements k3.p_2 {
    public final int kind;

    public a0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void e(k3.h_2 result, List purchases) {
    }
}
