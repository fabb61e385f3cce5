// Stands in for androidx's FragmentViewLifecycleOwner: the life of one fragment view, destroyed with it.
package androidx.fragment.app;

public final class FragmentViewLifecycleOwner {
    public boolean destroyed;
}
