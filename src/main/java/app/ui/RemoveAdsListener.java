/*
 * Forwards four billing callbacks to one RemoveAdsActivity. a marks ads removed, shows a text and
 * hides the subscribe button. d posts the received list to the activity's handler after one
 * second. e and g pass purchases to handlePurchase. Every callback except d acts only when
 * billingResult.b is 0.
 */
package app.ui;

import com.android.billingclient.api.Purchase;
import com.video.go.RemoveAdsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RemoveAdsListener implements k3.o_2, k3.p_2, k3.a_2, k3.n_2 {
    public final RemoveAdsActivity activity;

    public RemoveAdsListener(RemoveAdsActivity removeAdsActivity) {
        this.activity = removeAdsActivity;
    }

    @Override
    public final void a(k3.h_2 billingResult) {
        int flag = RemoveAdsActivity.DEFAULT_FLAG;
        RemoveAdsActivity removeAdsActivity = this.activity;
        if (billingResult.b == 0) {
            removeAdsActivity.adManager.setAdsRemoved(true);
            // Updates the status text and hides subscribeButton; visibility 8 is View.GONE.
            removeAdsActivity.statusText.setText("\u062a\u0645 \u0627\u0632\u0627\u0644\u0629 \u0627\u0644\u0627\u0639\u0644\u0627\u0646\u0627\u062a");
            removeAdsActivity.subscribeButton.setVisibility(8);
        }
    }

    @Override
    public final void d(k3.h_2 billingResult, ArrayList list) {
        RemoveAdsActivity removeAdsActivity = this.activity;
        // Wraps the activity and list in pb.n_2 and runs it 1000 ms later through the activity's
        // handler; billingResult is not checked here.
        removeAdsActivity.handler.postDelayed(new pb.n_2(removeAdsActivity, 6, list), 1000L);
    }

    @Override
    public final void e(k3.h_2 billingResult, List list) {
        int flag = RemoveAdsActivity.DEFAULT_FLAG;
        RemoveAdsActivity removeAdsActivity = this.activity;
        // A null list returns early; every purchase in a non-null list is handled, with no filter.
        if (billingResult.b != 0 || list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            removeAdsActivity.handlePurchase((Purchase) it.next());
        }
    }

    @Override
    public final void g(k3.h_2 billingResult, List list) {
        int flag = RemoveAdsActivity.DEFAULT_FLAG;
        RemoveAdsActivity removeAdsActivity = this.activity;
        if (billingResult.b == 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // Only purchases whose b() returns 1 and that are not yet acknowledged are passed
                // on; a missing acknowledged entry defaults to true, so those purchases are
                // skipped.
                if (purchase.b() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                    removeAdsActivity.handlePurchase(purchase);
                }
            }
        }
    }
}
