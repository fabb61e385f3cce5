// Compile-only stand-in for the billing callback that holds its owner.
package billing;

public class BillingCallback {
    public Object owner;

    public BillingCallback(Object owner) {
        this.owner = owner;
    }
}
