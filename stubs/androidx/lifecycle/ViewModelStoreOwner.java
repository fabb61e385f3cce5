// Stands in for androidx ViewModelStoreOwner.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
}
