package f;

import com.video.go.No_Ad_Activity;
import com.video.go.PremiumActivity;

import java.util.Collections;

import app.ui.BillingListener2;

/**
 * The app's billing setup listener; the kind picks what follows a connection that is OK:
 *   27 = No_Ad_Activity: launch the subscription
 *   28 = PremiumActivity: query the product details of the "IdPlayer" subscription, then its purchases
 */
public final class v_2 implements billing.BillingStateListener {
    public final int kind;
    public final Object target;

    public v_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBillingSetupFinished(k3.h_2 result) {
        if (result.b != 0) {
            return;
        }
        if (kind == 27) {
            ((No_Ad_Activity) target).launchSubscription();
            return;
        }
        PremiumActivity activity = (PremiumActivity) target;
        k3.q_2 product = new k3.q_2(0);
        product.b = activity.getSharedPreferences("MyPref", 0).getString("IdPlayer", "video_go");
        product.c = "subs";
        ec.c_2 params = new ec.c_2(null);
        params.A(Collections.singletonList(product.a()));
        activity.billingClient.e(new k3.s_2(params), new BillingListener2(activity, 1));
        k3.i_2 purchases = n7.d_2.a();
        purchases.a = "subs";
        activity.billingClient.f(purchases.b(), activity.purchaseListener);
    }
}
