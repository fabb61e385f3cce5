package purchase;

/**
 * The app's own purchases-query callback (R8-merged) for No_Ad_Activity: DispatchAdapter kind 10
 * casts to it and reads the activity it holds.
 */
public class PurchaseQuery {
    public Object owner;

    public PurchaseQuery(Object owner) {
        this.owner = owner;
    }
}
