// Stands in for Play Billing's QueryProductDetailsParams builder under readable names; the same as ec.c_2.
package productquery;

import com.google.android.gms.internal.ads.rv0;

import java.util.List;

public class ProductQueryBuilder extends ec.c_2 {
    public ProductQueryBuilder(rv0 unused) {
        super(unused);
    }

    public void setProducts(List products) {
        A(products);
    }
}
