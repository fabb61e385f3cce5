/*
 * Receives billing results and passes purchase tokens from them to the activity's consumePurchase.
 * When a result has response code 7 and no items, it asks the activity to query in-app purchases
 * again instead. handlePurchaseHistory reads tokens from the JSON of history records, and e
 * handles purchase updates, filtering on each Purchase's b() value.
 */
package app.ui;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.video.go.AdmobOffActivity;

import java.util.Iterator;
import java.util.List;

import k3.h_2;
import k3.p_2;

import org.json.JSONObject;

public final class BillingPurchaseListener implements p_2 {
    public final AdmobOffActivity activity;

    public BillingPurchaseListener(AdmobOffActivity admobOffActivity) {
        this.activity = admobOffActivity;
    }

    public final void handlePurchaseHistory(h_2 billingResult, List list) {
        AdmobOffActivity admobOffActivity = this.activity;
        int responseCode = billingResult.b;
        // Records are consumed only for a non-zero code with a non-null list; because 7 is
        // non-zero, the code-7 branch below is reached only when list is null.
        if (responseCode != 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                JSONObject jSONObject = ((PurchaseHistoryRecord) it.next()).c;
                // The "token" field wins when present; otherwise purchaseToken is used.
                admobOffActivity.consumePurchase(jSONObject.optString("token", jSONObject.optString("purchaseToken")));
            }
        } else if (responseCode == 7) {
            admobOffActivity.queryInAppPurchases();
        }
    }

    @Override // k3.p_2
    public final void e(h_2 billingResult, List list) {
        AdmobOffActivity admobOffActivity = this.activity;
        // A null or empty list only triggers the requery on code 7. A non-empty list is handled
        // only on code 0, and entries that are null or whose b() is not 1 are skipped.
        if (list == null || list.size() <= 0) {
            if (billingResult.b == 7) {
                admobOffActivity.queryInAppPurchases();
            }
        } else if (billingResult.b == 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                if (purchase != null) {
                    if (purchase.b() == 1) {
                        String c = purchase.c();
                        TextUtils.isEmpty(purchase.c.optString("orderId"));
                        admobOffActivity.consumePurchase(c);
                    }
                }
            }
        }
    }
}
