package pb;

import com.video.go.RemoveAdsActivity;

import java.util.ArrayList;

import app.ui.MultiClickListener;

/** RemoveAdsActivity's delayed task (kind 6): the subscribe button launches the flow with each product's details. */
public final class n_2 implements Runnable {
    public final RemoveAdsActivity activity;
    public final int kind;
    public final ArrayList details;

    public n_2(RemoveAdsActivity activity, int kind, ArrayList details) {
        this.activity = activity;
        this.kind = kind;
        this.details = details;
    }

    @Override
    public void run() {
        for (Object productDetails : details) {
            activity.subscribeButton.setOnClickListener(new MultiClickListener(activity, 5, productDetails));
        }
    }
}
