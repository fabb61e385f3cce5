// Stands in for Play Billing's BillingFlowParams: the product details params (m3_2) of the flow.
package k3;

import java.util.List;

public final class g_2 {
    public final List productDetailsParams;

    public g_2(List productDetailsParams) {
        this.productDetailsParams = productDetailsParams;
    }
}
