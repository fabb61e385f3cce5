// Stands in for Play Billing's AcknowledgePurchaseResponseListener.
package k3;

public interface a_2 {
    void a(h_2 result);
}
