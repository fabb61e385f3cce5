// Stands in for Play Billing's BillingClient under its readable member names; the same client as k3.b_2.
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.m3_2;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

import k3.b_2;
import k3.n_2;
import k3.p_2;

public class BillingConnection extends b_2 {
    public final m3_2 logger = f;

    public BillingConnection(Context context, p_2 updatesListener) {
        super(context, updatesListener);
    }

    public BillingConnection(Context context) {
        super(context);
    }

    public boolean isReady() {
        return c();
    }

    public void startConnection(BillingStateListener listener) {
        g(listener);
    }

    public void queryProductDetails(ProductDetailsQuery query, n_2 listener) {
        e(query, listener);
    }

    /** Runs the task at once; null means it could not run. The timeout never fires. */
    public Object runAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        try {
            return CompletableFuture.completedFuture(task.call());
        } catch (Exception e) {
            return null;
        }
    }

    public Handler handler() {
        return new Handler(Looper.getMainLooper());
    }

    public BillingResult failureResult() {
        return c() ? BillingResults.error : BillingResults.notReady;
    }
}
