/*
 * Handles billing client callbacks for No_Ad_Activity, reading the response code from b and the
 * message from c of each result. On code 0, one method marks the activity subscribed and recreates
 * it. Another starts the purchase flow for the first product returned. The others pass purchases
 * to processPurchases, query subscriptions again, or show a toast.
 */
package app.ui;

import android.widget.Toast;

import com.google.android.gms.internal.ads.rv0;
import com.google.android.gms.internal.measurement.m3_2;
import com.video.go.No_Ad_Activity;

import java.util.ArrayList;
import java.util.List;

import w9.n1_2;

public final class BillingListener implements k3.p_2, k3.a_2, k3.n_2, k3.o_2 {
    public final No_Ad_Activity activity;


    public BillingListener(No_Ad_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(k3.h_2 billingResult) {
        // Only code 0 acts; any other code is ignored without a message.
        if (billingResult.b == 0) {
            activity.setSubscribed(true);
            activity.recreate();
        }
    }

    @Override
    public void d(k3.h_2 billingResult, ArrayList arrayList) {
        if (billingResult.b != 0) {
            Toast.makeText(activity.getApplicationContext(), " Error " + billingResult.c, Toast.LENGTH_SHORT).show();
        } else if (arrayList.size() > 0) {
            m3_2 purchaseParams = new m3_2((rv0) null);
            // Only the first returned item goes into the purchase; any extra items are ignored.
            purchaseParams.F((k3.m_2) arrayList.get(0));
            n1_2 products = w9.m0_2.C(purchaseParams.m());
            k3.d_2 params = new k3.d_2(0);
            params.F = new ArrayList<>(products);
            activity.billingClient.d(activity, params.a());
        } else {
            Toast.makeText(activity.getApplicationContext(), "Item not Found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void e(k3.h_2 billingResult, List list) {
        if (billingResult.b == 0 && list != null) {
            activity.processPurchases(list);
        } else if (billingResult.b == 7) {
            k3.b_2 billingClient = activity.billingClient;
            k3.i_2 params = n7.d_2.a();
            params.a = "subs";
            billingClient.f(params.b(), new BillingListener(activity));
        } else if (billingResult.b == 1) {
            Toast.makeText(activity.getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.getApplicationContext(), "Error " + billingResult.c, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void g(k3.h_2 billingResult, List list) {
        // An empty list does nothing, whatever the result code.
        if (list.size() > 0) {
            activity.processPurchases(list);
        }
    }
}
