// Stands in for Play Billing's purchase-history timeout task: reports a timeout with no list.
package androidx.appcompat.widget;

import app.ui.BillingPurchaseListener;

import billing.BillingConnection;
import billing.BillingResults;

public final class j_2 implements Runnable {
    public final BillingPurchaseListener listener;

    public j_2(BillingConnection connection, BillingPurchaseListener listener, int code) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.handlePurchaseHistory(BillingResults.timeout, null);
    }
}
