// Stands in for androidx FragmentManager under its real name; the same manager as u0_2.
package androidx.fragment.app;

public class FragmentManager extends u0_2 {
    public FragmentManager(d0_2 activity) {
        super(activity);
    }
}
