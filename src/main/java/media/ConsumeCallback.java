package media;

import billing.BillingResult;

/**
 * The app's own consume listener (an R8-merged lambda; AdmobOffActivity creates kind 19). The
 * sources do not say what it does with the result, so it does nothing with it.
 */
public final class ConsumeCallback {
    public final int kind;

    public ConsumeCallback(int kind) {
        this.kind = kind;
    }

    public void onConsumed(BillingResult result) {
    }
}
