// Stands in for Play Billing's internal success log entry.
package com.google.android.gms.internal.play_billing;

public final class z1_2 {
    public int operation;
    public k2_2 details;

    public static y_2 m() {
        return new y_2(new z1_2());
    }

    public static void p(z1_2 entry, int operation) {
        entry.operation = operation;
    }

    public static void o(z1_2 entry, k2_2 details) {
        entry.details = details;
    }
}
