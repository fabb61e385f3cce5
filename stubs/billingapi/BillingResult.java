// Stands in for Play Billing's BillingResult as read through responseCode; the same result as k3.h_2.
package billingapi;

public class BillingResult extends k3.h_2 {
    public final int responseCode;

    public BillingResult(int code, String message) {
        super(code, message);
        this.responseCode = code;
    }
}
