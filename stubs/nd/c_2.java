// Stands in for Play Billing's AcknowledgePurchaseParams: the purchase token.
package nd;

public class c_2 {
    public String C;
}
