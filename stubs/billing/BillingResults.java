// Stands in for Play Billing's fixed BillingResults under readable names; the same set as k3.v_2.
package billing;

public final class BillingResults extends k3.v_2 {
    public static final BillingResult notReady = (BillingResult) j;
    public static final BillingResult timeout = new BillingResult(-3, "Timeout");
    public static final BillingResult error = new BillingResult(6, "Request could not run");
}
