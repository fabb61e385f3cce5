// Stands in for androidx FragmentActivity under its real name; its behaviour is in the subclass d0_2.
package androidx.fragment.app;

public abstract class FragmentActivity extends androidx.activity.m_2 {
}
