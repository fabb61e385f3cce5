// Stands in for Play Billing's ConsumeParams: the purchase token.
package billing;

public class ConsumeParams {
    public String purchaseToken;
}
