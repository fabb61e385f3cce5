// Stands in for Play Billing's PurchasesResponseListener.
package k3;

import java.util.List;

public interface o_2 {
    void g(h_2 result, List purchases);
}
