// Stands in for Play Billing's internal consume and purchase-history requests, run by BillingConnection.runAsync.
package billing;

import app.ui.BillingPurchaseListener;

import java.util.concurrent.Callable;

import media.ConsumeCallback;

public final class BillingCall implements Callable<Object> {
    public final BillingConnection connection;
    public final int kind;
    public ConsumeParams consumeParams;
    public ConsumeCallback consumeCallback;
    public String productType;
    public BillingPurchaseListener historyListener;

    public BillingCall(BillingConnection connection, ConsumeParams params, ConsumeCallback callback, int kind) {
        this.connection = connection;
        this.consumeParams = params;
        this.consumeCallback = callback;
        this.kind = kind;
    }

    public BillingCall(BillingConnection connection, String productType, BillingPurchaseListener listener, int kind) {
        this.connection = connection;
        this.productType = productType;
        this.historyListener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (consumeCallback != null) {
            consumeCallback.onConsumed((BillingResult) connection.consume(consumeParams.purchaseToken));
        } else {
            historyListener.handlePurchaseHistory(connection.isReady() ? BillingResults.i : BillingResults.notReady, connection.history());
        }
        return null;
    }
}
