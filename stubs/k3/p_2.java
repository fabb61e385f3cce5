// Stands in for Play Billing's PurchasesUpdatedListener.
package k3;

import java.util.List;

public interface p_2 {
    void e(h_2 result, List purchases);
}
