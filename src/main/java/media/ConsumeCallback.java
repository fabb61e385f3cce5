package media;

import billing.BillingResult;

/**
 * The app's own consume listener (AdmobOffActivity creates kind 19). It does nothing with the
 * result.
 */
public final class ConsumeCallback {
    public final int kind;

    public ConsumeCallback(int kind) {
        this.kind = kind;
    }

    public void onConsumed(BillingResult result) {
    }
}
