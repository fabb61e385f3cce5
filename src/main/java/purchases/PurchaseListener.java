package purchases;

import app.adapter.DispatchAdapter;
import billing.BillingCallback;

/**
 * Billing setup listener that then queries the subscription purchases; the kind picks the screen
 * that gets them: 6 = PlayerController, 7 = RemoveAdsActivity.
 */
public final class PurchaseListener implements billing.BillingStateListener {
    public final Object owner;
    public final k3.b_2 client;
    public final int kind;

    public PurchaseListener(Object owner, k3.b_2 client, int kind) {
        this.owner = owner;
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(k3.h_2 result) {
        if (result.b != 0) {
            return;
        }
        k3.i_2 params = n7.d_2.a();
        params.a = "subs";
        client.f(params.b(), new DispatchAdapter(kind == 6 ? 12 : kind, new BillingCallback(owner)));
    }
}
