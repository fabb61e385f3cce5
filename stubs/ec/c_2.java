// Stands in for Play Billing's QueryProductDetailsParams builder: the product list.
package ec;

import com.google.android.gms.internal.ads.rv0;

import java.util.List;

public class c_2 {
    public List products;

    public c_2(rv0 unused) {
    }

    public void A(List products) {
        this.products = products;
    }
}
