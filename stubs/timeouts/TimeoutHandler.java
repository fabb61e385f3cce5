// Stands in for Play Billing's consume-timeout task: reports a timeout to the consume callback.
package timeouts;

import billing.BillingConnection;
import billing.BillingResults;
import billing.ConsumeParams;

import media.ConsumeCallback;

public final class TimeoutHandler implements Runnable {
    public final BillingConnection connection;
    public final ConsumeCallback callback;
    public final ConsumeParams params;
    public final int code;
    public final int kind;

    public TimeoutHandler(BillingConnection connection, ConsumeCallback callback, ConsumeParams params, int code, int kind) {
        this.connection = connection;
        this.callback = callback;
        this.params = params;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onConsumed(BillingResults.timeout);
    }
}
