// Stands in for androidx FragmentActivity: hosts a FragmentManager and passes its lifecycle to the fragments.
package androidx.fragment.app;

public class FragmentActivity extends androidx.activity.ComponentActivity {
    public FragmentManager fragments;

    public final FragmentManager getSupportFragmentManager() {
        if (fragments == null) fragments = new FragmentManager(this);
        return fragments;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getSupportFragmentManager().moveTo(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSupportFragmentManager().moveTo(2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Fragments get no pause or stop calls; only the manager's state drops.
        getSupportFragmentManager().state = 1;
    }

    @Override
    protected void onStop() {
        super.onStop();
        getSupportFragmentManager().state = 0;
    }

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().destroyAll();
        super.onDestroy();
    }
}
