// Stands in for Play Billing's ConsumeResponseListener (an R8-merged lambda): keeps the last result.
package media;

import billing.BillingResult;

public final class ConsumeCallback {
    public final int kind;
    public BillingResult result;

    public ConsumeCallback(int kind) {
        this.kind = kind;
    }

    public void onConsumed(BillingResult result) {
        this.result = result;
    }
}
