// Stands in for Play Billing's PurchasesResponseListener under its readable name; the same listener as k3.o_2.
package billingapi;

import java.util.List;

public interface PurchasesResponseListener extends k3.o_2 {
    void onQueryPurchasesResponse(BillingResult result, List purchases);

    @Override
    default void g(k3.h_2 result, List purchases) {
        onQueryPurchasesResponse((BillingResult) result, purchases);
    }
}
