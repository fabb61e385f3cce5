/*
 * Shows whether the "video_go" subscription is active, using the "subscribe" flag in "MyPref", and
 * records an "IdPlayer" string there on first creation. onCreate builds the billing client with
 * purchaseListener and gives it a v_2 through g. onResume queries "subs" purchases with a second
 * BillingListener2, and onDestroy calls b() on the client.
 */
package com.video.go;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.appcompat.app.AppCompatActivity;
import f.v_2;

import k3.b_2;
import k3.i_2;

import app.ui.BillingListener2;

import n7.d_2;

import views.ActionClickListener;

@SuppressWarnings("ALL")
public class PremiumActivity extends AppCompatActivity {

    public static int counter;
    public TextView statusText;
    public b_2 billingClient;
    public Button subscribeButton;
    /**
     * Mode 1 of BillingListener2 is the one passed to the client constructor. onResume uses mode 0
     * for the query results.
     */
    public final BillingListener2 purchaseListener = new BillingListener2(PremiumActivity.this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        // onId defaults to true and is set false right away, so this block runs only on the first
        // creation and IdPlayer is never rewritten afterwards.
        if (getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).getBoolean("onId", true)){
            getPrefsEditor().putBoolean("onId", false).apply();
            if (!getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).getBoolean("subscribe", false)){
                // When the user is not subscribed, IdPlayer depends on whether a fixed package is
                // installed. getPackageInfo throws NameNotFoundException when the package is
                // absent, which gives "player_go1", while a present package gives "video_go". A
                // subscribed user always gets "video_go".
                boolean game_installed = true;
                try {
                    getPackageManager().getPackageInfo("com.cartoon.go", 0 );
                } catch ( PackageManager.NameNotFoundException e ) {
                    game_installed = false;
                }
                if(!game_installed){
                    getPrefsEditor().putString("IdPlayer", "player_go1").apply();
                }else {
                    getPrefsEditor().putString("IdPlayer", "video_go").apply();
                }
            }else {
                getPrefsEditor().putString("IdPlayer", "video_go").apply();
            }
        }

        MaterialToolbar toolbar = findViewById(R.id.topAppBar);
        toolbar.setNavigationOnClickListener(new ActionClickListener(9,this));
        statusText = findViewById(R.id.text);
        subscribeButton = findViewById(R.id.button);
        if (purchaseListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        billingClient = purchaseListener != null ? new b_2(this, purchaseListener) : new b_2(this);
        billingClient.g(new v_2(28, this));
        if (getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).getBoolean("subscribe", false)){
            showSubscribedState();
        }else if (!getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).getBoolean("subscribe", false)){
            statusText.setText(getString(R.string.app39));
            subscribeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        b_2 client = billingClient;
        i_2 queryPurchasesParams = d_2.a();
        queryPurchasesParams.a = "subs";
        // Runs on every resume, including the one right after onCreate, so purchases are queried
        // again each time the screen returns.
        client.f(queryPurchasesParams.b(), new BillingListener2(PremiumActivity.this, 0));
    }

    public final SharedPreferences.Editor getPrefsEditor() {
        // Returns a new editor on each call, so each put above is applied on its own.
        return getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).edit();
    }

    public final void showSubscribedState() {
        // Rechecks the flag, so calling this while unsubscribed leaves the view unchanged.
        if (getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).getBoolean("subscribe", false)){
            statusText.setText(getString(R.string.app38));
            subscribeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            billingClient.b();
        }
    }
}
