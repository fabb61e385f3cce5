// Stands in for androidx FragmentActivity: hosts a FragmentManager and passes its lifecycle to the fragments.
package androidx.fragment.app;

public class FragmentActivity extends androidx.activity.ComponentActivity {
    public FragmentManager fragments;

    /** getSupportFragmentManager. */
    public final FragmentManager p() {
        if (fragments == null) fragments = new FragmentManager(this);
        return fragments;
    }

    @Override
    protected void onStart() {
        super.onStart();
        p().moveTo(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        p().moveTo(2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        p().state = 1;
    }

    @Override
    protected void onStop() {
        super.onStop();
        p().state = 0;
    }

    @Override
    protected void onDestroy() {
        p().destroyAll();
        super.onDestroy();
    }
}
