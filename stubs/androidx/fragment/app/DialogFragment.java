// Stands in for androidx DialogFragment under its real name; the same dialog fragment as r_2.
package androidx.fragment.app;

public class DialogFragment extends r_2 {
    public void show(FragmentManager manager, String tag) {
        d0(manager, tag);
    }
}
