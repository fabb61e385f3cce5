// Stands in for Play Billing's consume-timeout task: reports a timeout to the consume callback.
package timeouts;

import billing.BillingConnection;
import billing.BillingResults;
import billing.ConsumeParams;

import media.ConsumeCallback;

public final class TimeoutHandler implements Runnable {
    public final ConsumeCallback callback;

    public TimeoutHandler(BillingConnection connection, ConsumeCallback callback, ConsumeParams params, int code, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onConsumed(BillingResults.timeout);
    }
}
