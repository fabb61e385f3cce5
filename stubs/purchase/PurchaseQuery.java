// Compile-only stand-in for the purchase query callback that holds its owning activity.
package purchase;

public class PurchaseQuery {
    public Object owner;

    public PurchaseQuery(Object owner) {
        this.owner = owner;
    }
}
