// Stands in for androidx DialogFragment: shows the view from onCreateView in a framework Dialog and listens for its dismissal.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public Dialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    /** setStyle; the framework dialog needs none. */
    public final void c0() {
    }

    /**
     * Unlike androidx, which commits a transaction and runs these later, the whole lifecycle
     * through onResume runs within show().
     */
    public void show(FragmentManager manager, String tag) {
        this.manager = manager;
        this.tag = tag;
        manager.added.add(this);
        onCreate(null);
        mDialog = new Dialog(manager.activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = onCreateView(manager.activity.getLayoutInflater(), null);
        if (view != null) mDialog.setContentView(view);
        mDialog.setOnDismissListener(this);
        onViewCreated(view, null);
        mDialog.show();
        onStart();
        onResume();
    }

    public void dismiss() {
        dismissInternal(false, false);
    }

    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (mDialog != null && !fromOnDismiss) mDialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (manager != null) {
            manager.added.remove(this);
            onDestroyView();
            manager = null;
        }
    }
}
