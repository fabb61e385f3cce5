// Stands in for Play Billing's BillingResult; every result the stand-in gives is one of these, so it is also k3.h_2 and billingapi.BillingResult.
package billing;

public class BillingResult extends billingapi.BillingResult {
    public BillingResult(int code, String message) {
        super(code, message);
    }
}
