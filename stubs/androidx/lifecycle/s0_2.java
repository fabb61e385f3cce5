// Stands in for androidx ViewModel.
package androidx.lifecycle;

public abstract class s0_2 {
}
