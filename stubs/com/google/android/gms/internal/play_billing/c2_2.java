// Stands in for Play Billing's internal log message for a result: code, message and operation.
package com.google.android.gms.internal.play_billing;

public final class c2_2 {
    public int code;
    public String message;
    public int operation;

    public static y_2 m() {
        return new y_2(new c2_2());
    }

    public static void o(c2_2 entry, int code) {
        entry.code = code;
    }

    public static void p(c2_2 entry, String message) {
        entry.message = message;
    }

    public static void q(c2_2 entry, int operation) {
        entry.operation = operation;
    }
}
