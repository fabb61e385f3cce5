/*
 * Waits for the billing connection to finish setup, then has AdmobOffActivity query details for
 * its stored product id.
 */
package billingsetup;

import com.video.go.AdmobOffActivity;

/** AdmobOffActivity's billing setup listener (kind 5): once connected, the product's details are queried. */
public final class PurchaseListener implements billing.BillingStateListener {
    public final AdmobOffActivity activity;
    public final String productId;
    public final int kind;

    public PurchaseListener(AdmobOffActivity activity, String productId, int kind) {
        this.activity = activity;
        this.productId = productId;
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(k3.h_2 result) {
        // Only response code 0 triggers the query; any other result is dropped silently.
        if (result.b == 0) {
            activity.queryProductDetails(productId);
        }
    }
}
