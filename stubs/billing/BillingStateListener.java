// Stands in for Play Billing's BillingClientStateListener, which no first-commit file names.
package billing;

import k3.h_2;

public interface BillingStateListener {
    void onBillingSetupFinished(h_2 result);
}
