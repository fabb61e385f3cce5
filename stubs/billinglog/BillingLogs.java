// Stands in for Play Billing's internal log-entry factory under a readable name; the same as b8.b_2.
package billinglog;

import billing.BillingResult;

import com.google.android.gms.internal.play_billing.w1_2;

public final class BillingLogs extends b8.b_2 {
    public static w1_2 failureEntry(int reason, int operation, BillingResult result) {
        return s0(reason, operation, result);
    }
}
