/*
 * Lets the user buy the "video_go" subscription and tracks it through a "subscribe" boolean in the
 * "MyPref" shared preferences. onCreate builds billingClient with purchaseListener and hands it a
 * NoAdHolder through g. It then shows either the subscribe button or the subscribed text, based on
 * the stored flag. launchSubscription builds product-detail parameters for "video_go" of type
 * "subs" and passes them to billingClient.e only when the chosen result code is 0.
 * processPurchases walks the delivered purchases, verifies them and acknowledges them through
 * acknowledgeListener, then sets the flag and recreates the activity so onCreate redraws from it.
 */
package com.video.go;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.f_2;
import com.google.android.gms.internal.ads.rv0;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.play_billing.c2_2;
import com.google.android.gms.internal.play_billing.k2_2;
import com.google.android.gms.internal.play_billing.w1_2;
import com.google.android.gms.internal.play_billing.y_2;
import com.google.android.gms.internal.play_billing.z1_2;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.appcompat.app.AppCompatActivity;

import holders.NoAdHolder;

import java.io.IOException;
import java.util.List;

import k3.b_2;
import k3.h_2;
import k3.q_2;
import k3.v_2;

import app.ui.ActionClickListener;
import app.ui.BillingListener;

import nd.c_2;

import w9.m0_2;
import w9.n1_2;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class No_Ad_Activity extends AppCompatActivity {

    // Passed to the b_2 constructor in onCreate. A separate BillingListener instance,
    // acknowledgeListener, is the callback for acknowledge calls in processPurchases.
    public final BillingListener purchaseListener = new BillingListener(No_Ad_Activity.this);
    public final BillingListener acknowledgeListener = new BillingListener(No_Ad_Activity.this);

    // Assigned in onCreate and used by processPurchases and launchSubscription, so neither may run
    // before onCreate. onDestroy calls b() on it.
    public b_2 billingClient;
    public static int requestCode;
    public Button subscribeButton;
    public TextView statusText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_ad);
        statusText = findViewById(R.id.text2);
        MaterialToolbar toolbar = findViewById(R.id.topAppBar);
        subscribeButton = findViewById(R.id.button);
        // Both listeners are the same class. The integer, 0 for the button and 1 for toolbar
        // navigation, selects which handling each one gets.
        subscribeButton.setOnClickListener(new ActionClickListener(this, 0));
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 1));

        if (purchaseListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        billingClient = purchaseListener != null ? new b_2(this, purchaseListener) : new b_2(this);
        billingClient.g(new NoAdHolder(3, No_Ad_Activity.this));
        // The stored flag alone decides the first screen state. True hides the button and shows
        // app38. False, which is also the default when the key is absent, shows the button with
        // app39.
        if (getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).getBoolean("subscribe", false)){
            subscribeButton.setVisibility(View.GONE);
            statusText.setText(getString(R.string.app38));
        }else {
            subscribeButton.setVisibility(View.VISIBLE);
            statusText.setText(getString(R.string.app39));
        }
    }

    public final void processPurchases(List<Purchase> purchases) {
        // An entry whose a() is not "video_go", or whose b() is none of 1, 2 or 0, matches no
        // branch and is skipped silently.
        for (Purchase purchase : purchases) {
            // purchase states: 1 purchased, 2 pending, 0 unspecified
            if ("video_go".equals(purchase.a()) && purchase.b() == 1) {
                boolean verPurchase = false;
                String purchaseJson = purchase.a;
                String signature = purchase.b;
                try {
                    // An IOException leaves verPurchase false, so the purchase is handled exactly
                    // like one that fails the check.
                    verPurchase = f_2.M(purchaseJson, signature);
                } catch (IOException e) {
                }
                if (verPurchase) {
                    // Because the default is true, a purchase whose data lacks the acknowledged
                    // key counts as already acknowledged and goes to the flag branch.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        String purchaseToken = purchase.c();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        c_2 acknowledgeParams = new c_2();
                        acknowledgeParams.C = purchaseToken;
                        // The flag is not set in this branch. Only a purchase that is already
                        // acknowledged sets it, in the branch below.
                        billingClient.a(acknowledgeParams, acknowledgeListener);
                    } else {
                        // Checking the flag first means a purchase delivered again after
                        // recreate() neither toasts nor recreates a second time, so the restart
                        // does not repeat.
                        if (!getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).getBoolean("subscribe", false)) {
                            setSubscribed(true);
                            Toast.makeText(getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show();
                            recreate();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Error : invalid Purchase", Toast.LENGTH_SHORT).show();
                    // Returning ends the loop, so any purchases listed after an unverified one are
                    // not processed.
                    return;
                }
            } else if ("video_go".equals(purchase.a()) && purchase.b() == 2) {
                Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
            } else if ("video_go".equals(purchase.a()) && purchase.b() == 0) {
                setSubscribed(false);
                subscribeButton.setVisibility(View.VISIBLE);
                statusText.setText(getString(R.string.app39));
                Toast.makeText(getApplicationContext(), "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void launchSubscription() {
        q_2 productBuilder = new q_2(0);
        productBuilder.b = "video_go";
        productBuilder.c = "subs";
        // The single product entry is wrapped in a one-element list, given to the ec.c_2 builder,
        // and fixed into the k3.s_2 parameters used at the end.
        n1_2 productList = m0_2.C(productBuilder.a());
        ec.c_2 paramsBuilder = new ec.c_2((rv0) null);
        paramsBuilder.A(productList);
        k3.s_2 queryProductDetailsParams = new k3.s_2(paramsBuilder);
        b_2 client = billingClient;
        h_2 billingResult;
        // Checks whether subscriptions are supported and logs the outcome
        if (!client.c()) {
            billingResult = v_2.j;
            if (billingResult.b != 0) {
                client.f.J(b8.b_2.s0(2, 5, billingResult));
            }else {
                client.f.K(b8.b_2.z0(5));
            }
        } else {
            h_2 okResult = v_2.a;
            // When c() is true, the flag i chooses between v_2.i and v_2.l as the result that the
            // final check reads.
            if (client.i) {
                billingResult = v_2.i;
            }else {
                billingResult = v_2.l;
            }
            if (billingResult.b != 0) {
                m3_2 logger = client.f;
                y_2 failureBuilder = w1_2.n();
                y_2 resultBuilder = c2_2.m();
                int responseCode = billingResult.b;
                resultBuilder.j();
                c2_2.o((c2_2)resultBuilder.D, responseCode);
                String debugMessage = billingResult.c;
                resultBuilder.j();
                c2_2.p((c2_2)resultBuilder.D, debugMessage);
                resultBuilder.j();
                c2_2.q((c2_2)resultBuilder.D, 9);
                failureBuilder.j();
                w1_2.q((w1_2)failureBuilder.D, (c2_2)resultBuilder.h());
                failureBuilder.j();
                w1_2.m((w1_2)failureBuilder.D, 5);
                y_2 detailsBuilder = k2_2.m();
                detailsBuilder.j();
                k2_2.o((k2_2)detailsBuilder.D, 2);
                k2_2 details = (k2_2)detailsBuilder.h();
                failureBuilder.j();
                w1_2.r((w1_2)failureBuilder.D, details);
                logger.J((w1_2)failureBuilder.h());
            }else {
                m3_2 logger = client.f;
                y_2 successBuilder = z1_2.m();
                successBuilder.j();
                z1_2.p((z1_2)successBuilder.D, 5);
                y_2 detailsBuilder = k2_2.m();
                detailsBuilder.j();
                k2_2.o((k2_2)detailsBuilder.D, 2);
                k2_2 details = (k2_2) detailsBuilder.h();
                successBuilder.j();
                z1_2.o((z1_2)successBuilder.D, details);
                logger.K((z1_2)successBuilder.h());
            }
        }
        // Only code 0 leads to e with a fresh BillingListener. Any other code, from either branch
        // above, ends in the not-supported toast.
        if (billingResult.b == 0) {
            billingClient.e(queryProductDetailsParams, new BillingListener(No_Ad_Activity.this));
        }else {
            Toast.makeText(getApplicationContext(), "Sorry Subscription not Supported. Please Update Play Store", Toast.LENGTH_SHORT).show();
        }
    }

    public final void setSubscribed(boolean value) {
        // commit() writes synchronously, so the value is stored before recreate() reruns onCreate
        // and reads it again.
        getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).edit().putBoolean("subscribe", value).commit();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            billingClient.b();
        }
    }
}
