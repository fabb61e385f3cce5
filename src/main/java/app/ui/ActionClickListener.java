package app.ui;

import android.view.View;

import com.video.go.No_Ad_Activity;

/**
 * OnClickListener for the No_Ad_Activity buttons.
 * kind selects the behavior:
 *   0 = launch the subscription when the billing client is ready, otherwise hand it a callback first
 *   any other value = finish the activity
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Any kind other than 0, negative ones included, just closes the activity.
     */
    public final int kind;
    public final No_Ad_Activity activity;

    public ActionClickListener(No_Ad_Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            // Readiness is checked on every tap. While it isn't ready, the tap hands a callback to
            // the client instead of launching.
            if (activity.billingClient.c()) {
                activity.launchSubscription();
            } else {
                activity.billingClient.g(new f.v_2(27, activity));
            }
        } else {
            activity.finish();
        }
    }
}
