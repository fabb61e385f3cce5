// Stands in for Play Billing's QueryProductDetailsParams.Product builder under readable names; the same as k3.q_2.
package billing;

import k3.q_2;

public class ProductBuilder extends q_2 {
    public String productId;
    public String productType;

    public ProductBuilder(int kind) {
        super(kind);
    }

    public q_2 build() {
        b = productId;
        c = productType;
        return a();
    }
}
