// Stands in for androidx Fragment: its host gives it an activity, creates its view with onCreateView and drives its lifecycle.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements ViewModelStoreOwner {
    public FragmentManager manager;
    public ViewGroup container;
    public View view;
    public String tag;
    public boolean mCalled;

    /** The arguments given with setArguments. */
    public Bundle arguments;

    public final void setArguments(Bundle args) {
        arguments = args;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onDestroyView() {
    }

    public void onResume() {
    }

    public void onStart() {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** The current view's owner, made before onCreateView and destroyed after onDestroyView. */
    public FragmentViewLifecycleOwner viewLifecycleOwner;

    /**
     * Unlike androidx, which throws when the fragment has no view, this returns null before any
     * view and the destroyed owner after one.
     */
    public final FragmentViewLifecycleOwner getViewLifecycleOwner() {
        return viewLifecycleOwner;
    }

    public final FragmentActivity getActivity() {
        return manager == null ? null : manager.activity;
    }

    public final FragmentActivity requireActivity() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return manager.activity;
    }

    public final Context getContext() {
        return getActivity();
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    public final FragmentManager getParentFragmentManager() {
        return requireActivity().getSupportFragmentManager();
    }

    /** The activity's manager hosts nested fragments here. */
    public final FragmentManager getChildFragmentManager() {
        return requireActivity().getSupportFragmentManager();
    }

    public final boolean isAdded() {
        return manager != null;
    }

    public final void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /**
     * No lifecycle check: androidx throws if this is called after the fragment is created.
     */
    public final ActivityResultLauncher registerForActivityResult(ActivityResultCallback callback, Object contract) {
        return new ActivityResultLauncher(this, callback, contract);
    }
}
