// Stands in for Play Billing's ProductDetailsParams builder and the client's internal logger, which R8 merged into one class.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.internal.ads.rv0;
import com.google.android.gms.internal.play_billing.w1_2;
import com.google.android.gms.internal.play_billing.z1_2;

import k3.m_2;

public final class m3_2 {
    public m_2 productDetails;
    public String E;

    public m3_2(rv0 unused) {
    }

    public void F(m_2 details) {
        this.productDetails = details;
    }

    public m3_2 m() {
        return this;
    }

    public void J(w1_2 entry) {
    }

    public void K(z1_2 entry) {
    }
}
