// Stands in for Play Billing's BillingFlowParams builder: the product details params.
package k3;

import java.util.ArrayList;

public class d_2 {
    public final int kind;
    public ArrayList F;

    public d_2(int kind) {
        this.kind = kind;
    }

    public g_2 a() {
        return new g_2(F);
    }
}
