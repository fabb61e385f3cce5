// Stands in for Play Billing's ProductDetails.SubscriptionOfferDetails: the offer token.
package k3;

public class l_2 {
    public String a;
}
