// Stands in for Play Billing's QueryProductDetailsParams under its readable name; the same as k3.s_2.
package billing;

import productquery.ProductQueryBuilder;

public class ProductDetailsQuery extends k3.s_2 {
    public ProductDetailsQuery(ProductQueryBuilder builder) {
        super(builder);
    }
}
