// Stands in for Play Billing's internal log-entry factory.
package b8;

import com.google.android.gms.internal.play_billing.c2_2;
import com.google.android.gms.internal.play_billing.w1_2;
import com.google.android.gms.internal.play_billing.y_2;
import com.google.android.gms.internal.play_billing.z1_2;

import k3.h_2;

public class b_2 {
    public static w1_2 s0(int reason, int operation, h_2 result) {
        y_2 resultBuilder = c2_2.m();
        c2_2.o((c2_2) resultBuilder.D, result.b);
        c2_2.p((c2_2) resultBuilder.D, result.c);
        c2_2.q((c2_2) resultBuilder.D, operation);
        y_2 entryBuilder = w1_2.n();
        w1_2.q((w1_2) entryBuilder.D, (c2_2) resultBuilder.h());
        w1_2.m((w1_2) entryBuilder.D, reason);
        return (w1_2) entryBuilder.h();
    }

    public static z1_2 z0(int operation) {
        y_2 entryBuilder = z1_2.m();
        z1_2.p((z1_2) entryBuilder.D, operation);
        return (z1_2) entryBuilder.h();
    }
}
