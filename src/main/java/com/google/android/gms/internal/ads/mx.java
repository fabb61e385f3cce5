package com.google.android.gms.internal.ads;

import com.google.gson.Gson;
import com.video.go.RemoveAdsActivity;

import java.io.IOException;
import java.io.Writer;
import java.util.Collections;

import app.ui.RemoveAdsListener;

/**
 * App callbacks merged under one class; the kind picks the job:
 *   6 = PlayActivity's billing setup: store whether a subscription is bought ("MyPref" "subscribe")
 *   7 = RemoveAdsActivity's billing setup: query the subscription's product details
 * It is also the JSON encoder of the session events (d).
 */
public final class mx implements billing.BillingStateListener {
    public final int kind;
    public final Object target;

    public mx(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBillingSetupFinished(k3.h_2 result) {
        if (result.b != 0) {
            return;
        }
        if (kind == 6) {
            com.video.go.PlayActivity activity = (com.video.go.PlayActivity) target;
            k3.i_2 params = n7.d_2.a();
            params.a = "subs";
            activity.consentManager.f(params.b(), (billingResult, purchases) -> {
                if (billingResult.b == 0) {
                    activity.getSharedPreferences("MyPref", 0).edit().putBoolean("subscribe", !purchases.isEmpty()).apply();
                }
            });
            return;
        }
        RemoveAdsActivity activity = (RemoveAdsActivity) target;
        k3.q_2 product = new k3.q_2(0);
        product.b = "video_go";
        product.c = "subs";
        ec.c_2 params = new ec.c_2(null);
        params.A(Collections.singletonList(product.a()));
        activity.billingClient.e(new k3.s_2(params), new RemoveAdsListener(activity));
    }

    /** Writes the value as JSON. */
    public void d(Object value, Writer writer) throws IOException {
        writer.write(new Gson().toJson(value));
    }
}
