/*
 * Screen that wires a billing connection to a purchase listener and offers consuming a purchase,
 * reading in-app purchase history and querying product details on top of it. onCreate builds the
 * connection that the other methods read from billingClient. ensureBillingReady replaces that
 * connection with a fresh one and starts connecting whenever it is missing or not ready. The
 * consume and history calls follow one pattern. If the connection is not ready, or the
 * asynchronous call cannot be scheduled, a failure entry is logged and the callback gets the
 * failure result at once; otherwise the result arrives later through the callback.
 */
package com.video.go;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.j_2;
import androidx.fragment.app.f_2;

import com.google.android.gms.internal.ads.rv0;
import com.google.android.gms.internal.measurement.m3_2;

import productquery.ProductQueryBuilder;

import androidx.appcompat.app.AppCompatActivity;

import billing.BillingCall;
import billing.BillingConnection;
import billing.BillingResult;
import billing.BillingResults;
import billing.ConsumeParams;
import billing.ProductBuilder;
import billing.ProductDetailsQuery;

import billinglog.BillingLogs;

import billingsetup.PurchaseListener;

import timeouts.TimeoutHandler;

import views.ActionClickListener;

import media.ConsumeCallback;

import app.ui.BillingPurchaseListener;

import lists.ImmutableLists;

public class AdmobOffActivity extends AppCompatActivity {

    /**
     * Created in onCreate and replaced by ensureBillingReady; consumePurchase, queryInAppPurchases
     * and queryProductDetails use it without a null check, so onCreate must have run first.
     */
    public BillingConnection billingClient;
    /**
     * Passed to the connection built in onCreate and to each connection rebuilt by
     * ensureBillingReady, so purchase updates keep reaching this one object across reconnections.
     */
    public final BillingPurchaseListener purchasesListener = new BillingPurchaseListener(this);


    public static final int DEFAULT_FLAGS = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admob_off);



        Button button = (Button) findViewById(R.id.button);

        BillingPurchaseListener listener = purchasesListener;
        if (listener == null) {
            throw new IllegalArgumentException(
                    "Please provide a valid listener for purchases updates.");
        }
        if(listener != null){
            billingClient = new BillingConnection(this, listener);
        } else {
            billingClient = new BillingConnection(this);
        }



        button.setOnClickListener(new ActionClickListener(7, this));
    }


    /**
     * Consumes the purchase with the given token. When the request cannot be started,
     * the failure is logged and reported to the consume callback.
     */
    public final void consumePurchase(String token) {
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        ConsumeParams consumeParams = new ConsumeParams();
        consumeParams.purchaseToken = token;

        // Receives the outcome on every path below: later from the scheduled call, or directly
        // here when the call fails.
        ConsumeCallback listener = new ConsumeCallback(19);

        {
            BillingConnection billingClient = this.billingClient;
            m3_2 logger;
            BillingResult billingResult;
            int reason;
            // When not ready, no call is attempted; the log entry uses reason code 2 and the
            // callback gets the not-ready result.
            if (!billingClient.isReady()) {
                logger = billingClient.logger;
                billingResult = BillingResults.notReady;
                reason = 2;
            } else {
                // Schedules the consume call with a 30000 ms timeout handled by TimeoutHandler. A
                // non-null return means the call started and will drive the callback itself, so
                // the method returns here.
                if (billingClient.runAsync(new BillingCall(billingClient, consumeParams,
                        listener, 1), 30000L, new TimeoutHandler(billingClient, listener, consumeParams, 8, 0), billingClient.handler()) != null) {
                    return;
                }
                // A null return means the call could not be scheduled; the connection supplies the
                // failure result and the log entry uses reason code 25.
                billingResult = billingClient.failureResult();
                logger = billingClient.logger;
                reason = 25;
            }
            // Both failure paths end here, so on failure the callback is invoked exactly once,
            // synchronously, before the method returns.
            logger.J(BillingLogs.failureEntry(reason, 4, billingResult));
            listener.onConsumed(billingResult);
        }
    }



    /**
     * Requests purchase history for the "inapp" product type with the same ready check, 30000 ms
     * scheduling and failure logging as consumePurchase, but with 11 as the operation code in the
     * log entry instead of 4.
     */
    public final void queryInAppPurchases(){

        /// Inapp purchase history
        BillingConnection billingClient = this.billingClient;

        BillingPurchaseListener historyListener = new BillingPurchaseListener(this);

        BillingResult notReadyResult;
        if (billingClient.isReady()) {
            if (billingClient.runAsync(new BillingCall(billingClient,
                    "inapp", historyListener, 5), 30000L,
                    new j_2(billingClient, historyListener, 12), billingClient.handler()) == null) {
                BillingResult failure = billingClient.failureResult();
                billingClient.logger.J(BillingLogs.failureEntry(25, 11, failure));
                // On either failure path the history handler gets the failure result with a null
                // record list.
                historyListener.handlePurchaseHistory(failure, null);
            }
        } else {
            notReadyResult = BillingResults.notReady;
            billingClient.logger.J(BillingLogs.failureEntry(2, 11, notReadyResult));
            historyListener.handlePurchaseHistory(notReadyResult, null);
        }
    }

    /**
     * Builds a query for one product with this productId and type "inapp". The callback also
     * receives productId, so the response can be tied to the requested product. No ready check is
     * made here.
     */
    public final void queryProductDetails(String productId) {

        ProductQueryBuilder params1 = new ProductQueryBuilder((rv0) null);

        ProductBuilder product = new ProductBuilder(0);
        product.productId = productId;
        product.productType = "inapp";
        params1.setProducts(ImmutableLists.of(product.build()));

        ProductDetailsQuery queryProductDetailsParams = new ProductDetailsQuery(params1);

        billingClient.queryProductDetails(queryProductDetailsParams, new f_2(this, 3, productId));
    }


    /**
     * Verify that the billing client is ready.
     */
    public final boolean ensureBillingReady(String productId) {
        BillingConnection billingClient = this.billingClient;
        // True only when a connection exists and reports ready, so the caller can use
        // billingClient right away.
        if (billingClient != null && billingClient.isReady()) {
            return true;
        }

        // In every other case a new connection is built and started; this listener receives the
        // activity and productId along with the setup outcome.
        final PurchaseListener currentListener = new PurchaseListener(this, productId, 5);

        BillingPurchaseListener listener = purchasesListener;
        if (listener == null) {
            throw new IllegalArgumentException(
                    "Please provide a valid listener for purchases updates.");
        }
        if(listener != null){
            this.billingClient = new BillingConnection(this, listener);
        } else {
            this.billingClient = new BillingConnection(this);
        }

        this.billingClient.startConnection(currentListener);
        // Returns false right after starting the connection, before it is ready. The caller must
        // not use billingClient yet and instead depends on currentListener being called when setup
        // ends.
        return false;
    }
}
