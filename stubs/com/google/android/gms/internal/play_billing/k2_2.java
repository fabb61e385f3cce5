// Stands in for Play Billing's internal log message for the billing-flow details.
package com.google.android.gms.internal.play_billing;

public final class k2_2 {
    public int value;

    public static y_2 m() {
        return new y_2(new k2_2());
    }

    public static void o(k2_2 entry, int value) {
        entry.value = value;
    }
}
