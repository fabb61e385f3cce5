/*
 * Keeps a b_2 client, queries "subs" purchases on every resume, and acknowledges purchases passed
 * to handlePurchase. onCreate constructs two clients in turn. The field ends up holding the second
 * one, built with PurchaseCallback and given a PurchaseListener through g, so onResume and
 * handlePurchase use that client.
 */
package com.video.go;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.mx;

import androidx.appcompat.app.AppCompatActivity;

import k3.b_2;
import k3.i_2;

import k5.w_2;

import app.ui.RemoveAdsListener;

import n7.d_2;

import nd.c_2;

import purchases.PurchaseListener;

import playback.PurchaseCallback;

public class RemoveAdsActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public TextView statusText;
    public Button subscribeButton;
    public RemoveAdsActivity activity;
    public final String logTag = "TestINAPP";
    public b_2 billingClient;
    public Handler handler;
    public w_2 adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ads);
        // Kept so onBackPressed can build its Intent from the activity.
        activity = this;
        handler = new Handler();
        adManager = new w_2( this);
        statusText = findViewById(R.id.text);
        subscribeButton = findViewById(R.id.button);
        RemoveAdsListener purchaseUpdateListener = new RemoveAdsListener(RemoveAdsActivity.this);
        billingClient = new b_2(this, purchaseUpdateListener);
        billingClient.g(new mx(7, this));
        PurchaseCallback updatesListener = new PurchaseCallback(21);
        b_2 client = new b_2(this, updatesListener);
        billingClient = client;
        client.g(new PurchaseListener(RemoveAdsActivity.this, client, 7));
    }

    @Override
    public final void onResume() {
        super.onResume();
        b_2 client = billingClient;
        i_2 queryPurchasesParams = d_2.a();
        queryPurchasesParams.a = "subs";
        client.f(queryPurchasesParams.b(), new RemoveAdsListener(RemoveAdsActivity.this));
    }

    public final void handlePurchase(Purchase purchase) {
        // Only an unacknowledged purchase is acted on. With the default of true, a purchase
        // lacking the acknowledged key is skipped entirely, logging included.
        if (!purchase.c.optBoolean("acknowledged", true)) {
            b_2 client = billingClient;
            String purchaseToken = purchase.c();
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            c_2 acknowledgeParams = new c_2();
            acknowledgeParams.C = purchaseToken;
            // Each acknowledge call, like the resume query, gets its own new RemoveAdsListener.
            client.a(acknowledgeParams, new RemoveAdsListener(RemoveAdsActivity.this));
            Log.d(logTag, "Purchase Time: " + purchase.c.optLong("purchaseTime"));
            StringBuilder sb = new StringBuilder();
            sb.append("Purchase OrderID: ");
            String string = purchase.c.optString("orderId");
            // TextUtils.isEmpty is true for both null and "", so a missing order id is logged as
            // "Purchase OrderID: null".
            if (TextUtils.isEmpty(string)) {
                string = null;
            }
            sb.append(string);
            Log.d(logTag, sb.toString());
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back always starts MainActivity afresh, and finish() removes this screen from the stack.
        startActivity(new Intent(activity, MainActivity.class));
        finish();
    }
}
