// Stands in for Play Billing's QueryProductDetailsParams.Product and its builder: product id and type.
package k3;

public class q_2 {
    public final int kind;
    public String b;
    public String c;

    public q_2(int kind) {
        this.kind = kind;
    }

    public q_2 a() {
        return this;
    }
}
