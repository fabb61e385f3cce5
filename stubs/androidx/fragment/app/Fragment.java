// Stands in for androidx Fragment: its host gives it an activity, creates its view with B and drives its lifecycle.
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
    /** mCalled. */
    public boolean f0;

    /** The arguments given with setArguments. */
    public Bundle arguments;

    /** setArguments. */
    public final void V(Bundle args) {
        arguments = args;
    }

    /** onCreate. */
    public void A(Bundle savedInstanceState) {
    }

    /** onCreateView. */
    public View B(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onDestroyView. */
    public void D() {
    }

    /** onResume. */
    public void H() {
    }

    /** onStart. */
    public void J() {
    }

    /** onViewCreated. */
    public void L(View view, Bundle savedInstanceState) {
        onViewCreated(view, savedInstanceState);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** The current view's owner, made before B and destroyed after D. */
    public FragmentViewLifecycleOwner viewLifecycleOwner;

    public final FragmentViewLifecycleOwner getViewLifecycleOwner() {
        return viewLifecycleOwner;
    }

    /** getActivity. */
    public final FragmentActivity h() {
        return manager == null ? null : manager.activity;
    }

    /** requireActivity. */
    public final FragmentActivity Q() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return manager.activity;
    }

    /** getContext. */
    public final Context l() {
        return h();
    }

    /** requireContext. */
    public final Context S() {
        return Q();
    }

    /** getString. */
    public final String p(int resId) {
        return S().getString(resId);
    }

    /** getParentFragmentManager. */
    public final FragmentManager j() {
        return Q().p();
    }

    /** getChildFragmentManager; the activity's manager hosts nested fragments here. */
    public final FragmentManager n() {
        return Q().p();
    }

    /** isAdded. */
    public final boolean w() {
        return manager != null;
    }

    /** startActivity. */
    public final void X(Intent intent) {
        Q().startActivity(intent);
    }

    public final ActivityResultLauncher registerForActivityResult(ActivityResultCallback callback, Object contract) {
        return new ActivityResultLauncher(this, callback, contract);
    }
}
