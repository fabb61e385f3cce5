// Stands in for androidx DialogFragment: shows the view from B in a framework Dialog and listens for its dismissal.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    /** The dialog. */
    public Dialog K0;

    @Override
    public void A(Bundle savedInstanceState) {
    }

    /** setStyle; the framework dialog needs none. */
    public final void c0() {
    }

    /** show(manager, tag). */
    public void d0(FragmentManager manager, String tag) {
        this.manager = manager;
        this.tag = tag;
        manager.added.add(this);
        A(null);
        K0 = new Dialog(manager.activity);
        K0.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = B(manager.activity.getLayoutInflater(), null);
        if (view != null) K0.setContentView(view);
        K0.setOnDismissListener(this);
        L(view, null);
        K0.show();
        J();
        H();
    }

    public void show(FragmentManager manager, String tag) {
        d0(manager, tag);
    }

    /** dismiss. */
    public void Y() {
        Z(false, false);
    }

    /** dismissInternal. */
    public final void Z(boolean allowStateLoss, boolean fromOnDismiss) {
        if (K0 != null && !fromOnDismiss) K0.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (manager != null) {
            manager.added.remove(this);
            D();
            manager = null;
        }
    }
}
