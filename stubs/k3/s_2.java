// Stands in for Play Billing's QueryProductDetailsParams: the products asked for.
package k3;

import java.util.List;

public class s_2 {
    public final List products;

    public s_2(ec.c_2 builder) {
        this.products = builder.products;
    }
}
