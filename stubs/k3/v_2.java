// Stands in for Play Billing's fixed BillingResults (OK, not ready, not supported).
package k3;

import billing.BillingResult;

public class v_2 {
    public static final h_2 a = new BillingResult(0, "");
    public static final h_2 i = new BillingResult(0, "");
    public static final h_2 j = new BillingResult(-1, "Billing service is not connected");
    public static final h_2 l = new BillingResult(-2, "Feature not supported");
}
