// Stands in for Play Billing's QueryPurchasesParams.newBuilder().
package n7;

import k3.i_2;

public final class d_2 {
    public static i_2 a() {
        return new i_2();
    }
}
