package billing;

/**
 * The app's own purchases-query callback (R8-merged) for PlayerController and RemoveAdsActivity:
 * DispatchAdapter kind 12 and its default kind cast to it and read the owner it holds.
 */
public class BillingCallback {
    public Object owner;

    public BillingCallback(Object owner) {
        this.owner = owner;
    }
}
