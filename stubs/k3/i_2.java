// Stands in for Play Billing's QueryPurchasesParams and its builder.
package k3;

public class i_2 {
    public String a;

    public i_2 b() {
        return this;
    }
}
