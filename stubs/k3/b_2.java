// Stands in for Play Billing's BillingClient: connects at once and answers from in-memory lists that are empty (unpaid) unless a test sets them.
package k3;

import android.app.Activity;
import android.content.Context;

import billing.BillingStateListener;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.android.gms.internal.ads.rv0;
import com.google.android.gms.internal.measurement.m3_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class b_2 {
    // What the store holds. Only a test's own call fills these; by default nothing is bought.
    private static final Map<String, List<Purchase>> purchases = new HashMap<>();
    private static final List<m_2> products = new ArrayList<>();
    private static final List<PurchaseHistoryRecord> history = new ArrayList<>();
    // The last launchBillingFlow call, for tests to read.
    public static Activity lastFlowActivity;
    public static g_2 lastFlowParams;

    /** Sets the purchases the store holds of this product type ("subs" or "inapp"). */
    public static void setTestPurchases(String type, List<Purchase> list) {
        purchases.put(type, new ArrayList<>(list));
    }

    public static void setTestProducts(List<m_2> list) {
        products.clear();
        products.addAll(list);
    }

    public static void setTestHistory(List<PurchaseHistoryRecord> list) {
        history.clear();
        history.addAll(list);
    }

    public static void resetForTests() {
        purchases.clear();
        products.clear();
        history.clear();
        lastFlowActivity = null;
        lastFlowParams = null;
    }

    public final Context context;
    // Purchase updates go here; a test may push to it, the stand-in never does.
    public final p_2 updatesListener;
    public final m3_2 f = new m3_2((rv0) null);
    public boolean i = true;
    private boolean ready;

    public b_2(Context context, p_2 updatesListener) {
        this.context = context;
        this.updatesListener = updatesListener;
    }

    public b_2(Context context) {
        this(context, null);
    }

    public void g(BillingStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(v_2.i);
    }

    public boolean c() {
        return ready;
    }

    public void b() {
        ready = false;
    }

    public void f(i_2 params, o_2 listener) {
        listener.g(ready ? v_2.i : v_2.j, ready ? new ArrayList<>(purchases.getOrDefault(params.a, List.of())) : new ArrayList<>());
    }

    public void e(s_2 params, n_2 listener) {
        ArrayList<m_2> asked = new ArrayList<>();
        for (m_2 details : ready ? products : List.<m_2>of()) {
            for (Object product : params.products) {
                if (details.productId.equals(((q_2) product).b)) {
                    asked.add(details);
                }
            }
        }
        listener.d(ready ? v_2.i : v_2.j, asked);
    }

    /** Acknowledges a purchase the store holds; any other token is "item not owned" (8). */
    public void a(nd.c_2 params, a_2 listener) {
        boolean held = false;
        for (List<Purchase> ofType : purchases.values()) {
            for (Purchase purchase : ofType) {
                if (params.C.equals(purchase.c())) {
                    held = true;
                    try {
                        purchase.c.put("acknowledged", true);
                    } catch (JSONException e) {
                    }
                }
            }
        }
        listener.a(!ready ? v_2.j : held ? v_2.i : new billing.BillingResult(8, "Item not owned"));
    }

    /** Consumes the purchase with this token: the store drops it. */
    public h_2 consume(String token) {
        if (!ready) {
            return v_2.j;
        }
        purchases.values().forEach(held -> held.removeIf(purchase -> token.equals(purchase.c())));
        return v_2.i;
    }

    public List<PurchaseHistoryRecord> history() {
        return ready ? new ArrayList<>(history) : null;
    }

    /** Records the flow and answers OK; no purchase follows. */
    public h_2 d(Activity activity, g_2 params) {
        lastFlowActivity = activity;
        lastFlowParams = params;
        return ready ? v_2.i : v_2.j;
    }
}
