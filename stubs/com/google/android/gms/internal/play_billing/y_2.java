// Stands in for Play Billing's internal log-message builder: D is the message being built.
package com.google.android.gms.internal.play_billing;

public final class y_2 {
    public final Object D;

    public y_2(Object message) {
        this.D = message;
    }

    public void j() {
    }

    public Object h() {
        return D;
    }
}
