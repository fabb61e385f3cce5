/*
 * Waits for No_Ad_Activity's billing setup to finish. Only a result whose b is 0 goes on: it then
 * queries the "subs" purchases through the activity's client and hands them to a DispatchAdapter
 * of kind 10 wrapping a PurchaseQuery that holds the activity.
 */
package holders;

import com.video.go.No_Ad_Activity;

import app.adapter.DispatchAdapter;
import purchase.PurchaseQuery;

/** No_Ad_Activity's billing setup listener (kind 3): once connected, its subscription purchases are queried. */
public final class NoAdHolder implements billing.BillingStateListener {
    public final int kind;
    public final No_Ad_Activity activity;

    public NoAdHolder(int kind, No_Ad_Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(k3.h_2 result) {
        if (result.b != 0) {
            return;
        }
        k3.i_2 params = n7.d_2.a();
        params.a = "subs";
        activity.billingClient.f(params.b(), new DispatchAdapter(10, new PurchaseQuery(activity)));
    }
}
