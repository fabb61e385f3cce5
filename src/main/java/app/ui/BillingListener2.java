/*
 * Turns billing callbacks for PremiumActivity into preference writes, button wiring and further
 * billingClient calls. Results flow in through a(), d(), e() and g(). a() and the non-zero-type
 * branch of g() store the "subscribe" flag and update the screen. d() attaches a
 * MultiClickListener of type 4 to the subscribe button for each product it receives. e() and the
 * type-0 branch of g() pass purchase tokens to billingClient.a, each with a new listener of type
 * 4, so the type chosen at construction decides which branch of g() a listener runs.
 */
package app.ui;

import com.android.billingclient.api.Purchase;
import com.video.go.PremiumActivity;
import com.video.go.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BillingListener2 implements k3.o_2, k3.p_2, k3.n_2, k3.a_2 {
    public final PremiumActivity activity;
    /**
     * Selects the branch of g(): 0 sends tokens of unacknowledged purchases on, and any other
     * value (4 is the only one created in this class) syncs the "subscribe" flag with the list.
     */
    public final int type;

    public BillingListener2(PremiumActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void a(k3.h_2 billingResult) {
        int i = PremiumActivity.counter;
        activity.getClass();
        // The flag is written true only when the result's b is 0; any other value leaves both the
        // preference and the screen untouched.
        if (billingResult.b == 0) {
            activity.getPrefsEditor().putBoolean("subscribe", true).apply();
            activity.showSubscribedState();
        }
    }

    @Override
    public final void d(k3.h_2 billingResult, ArrayList arrayList) {
        int i = PremiumActivity.counter;
        activity.getClass();
        boolean isEmpty = arrayList.isEmpty();
        PremiumActivity premiumActivity = activity;
        if (!isEmpty) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                k3.m_2 productDetails = (k3.m_2) it.next();
                // Each product replaces the button's previous listener, so with three products the
                // button ends up bound to the third; an empty list leaves the button as it was.
                premiumActivity.subscribeButton.setOnClickListener(new MultiClickListener(premiumActivity, 4, productDetails));
            }
        }
    }

    @Override
    public final void e(k3.h_2 billingResult, List purchases) {
        String token;
        int i = PremiumActivity.counter;
        activity.getClass();
        // A non-zero b or a null list skips all work.
        if (billingResult.b == 0 && purchases != null) {
            Iterator it = purchases.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                token = purchase.c();
                if (token != null) {
                    nd.c_2 params = new nd.c_2();
                    params.C = token;
                    activity.billingClient.a(params, new BillingListener2(activity, 4));
                } else {
                    // The throw ends the loop, so purchases after a token-less one in the list are
                    // never sent.
                    throw new IllegalArgumentException("Purchase token must be set");
                }
            }
        }
    }

    @Override
    public final void g(k3.h_2 billingResult, List purchases) {
        int i;
        String token;
        int purchaseType = this.type;
        PremiumActivity premiumActivity = activity;
        switch (purchaseType) {
            case 0:
                i = PremiumActivity.counter;
                premiumActivity.getClass();
                // Unlike e(), this branch does not check purchases for null, so callers must pass
                // a list.
                if (billingResult.b != 0) {
                    return;
                }
                // Acknowledge purchased items that have not been acknowledged yet
                Iterator it = purchases.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    // optBoolean falls back to true, so a purchase whose JSON lacks the
                    // "acknowledged" key counts as acknowledged and is skipped. Only purchases
                    // whose b() is 1 are sent.
                    if (purchase.b() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                        token = purchase.c();
                        if (token != null) {
                            nd.c_2 params = new nd.c_2();
                            params.C = token;
                            premiumActivity.billingClient.a(params, new BillingListener2(premiumActivity, 4));
                        } else {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                    }
                }
                return;
            default:
                i = PremiumActivity.counter;
                premiumActivity.getClass();
                boolean isEmpty = purchases.isEmpty();
                PremiumActivity premiumActivity2 = activity;
                if (isEmpty) {
                    premiumActivity2.getPrefsEditor().putBoolean("subscribe", false).apply();
                    // The app39 text and the visible button are applied only if the "subscribe"
                    // flag in the MyPref file reads false after the write above.
                    if (!premiumActivity2.getApplicationContext().getSharedPreferences("MyPref", 0).getBoolean("subscribe", false)) {
                        premiumActivity2.statusText.setText(premiumActivity2.getString(R.string.app39));
                        premiumActivity2.subscribeButton.setVisibility(0);
                        return;
                    }
                    return;
                }
                // Any non-empty list counts as subscribed, whatever purchases it holds.
                premiumActivity2.getPrefsEditor().putBoolean("subscribe", true).apply();
                premiumActivity2.showSubscribedState();
                return;
        }
    }
}
