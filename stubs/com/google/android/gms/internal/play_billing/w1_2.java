// Stands in for Play Billing's internal failure log entry.
package com.google.android.gms.internal.play_billing;

public final class w1_2 {
    public c2_2 result;
    public int reason;
    public k2_2 details;

    public static y_2 n() {
        return new y_2(new w1_2());
    }

    public static void q(w1_2 entry, c2_2 result) {
        entry.result = result;
    }

    public static void m(w1_2 entry, int reason) {
        entry.reason = reason;
    }

    public static void r(w1_2 entry, k2_2 details) {
        entry.details = details;
    }
}
