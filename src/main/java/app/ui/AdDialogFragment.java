/*
 * rewardListener must be a ResultHandler: the accept button and onDismiss both cast it to reach
 * its host PlayerController, whose rewardedAd, wasPlaying and bannerView they use.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.yv;
import com.video.go.R;

/**
 * Asks before a download from the player. Accepting shows the loaded rewarded ad, whose reward
 * starts the download through rewardListener; with no ad loaded the download starts at once.
 * Closing the dialog resumes playback if it was playing when the dialog opened.
 */
public final class AdDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Must be set before the dialog is shown; a listener of any other type fails at the cast.
     */
    public OnUserEarnedRewardListener rewardListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The 24 dp padding becomes pixels through the screen density; for example, density 2.0
        // gives 48 px.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(R.string.app71);
        layout.addView(title);
        Button download = new Button(context);
        download.setText(R.string.ok);
        download.setOnClickListener(v -> {
            PlayerController controller = ((ResultHandler) rewardListener).host;
            InterstitialAd ad = controller.rewardedAd;
            dismiss();
            if (ad != null) {
                // The field is cleared before the ad is shown, so a later accept cannot reuse this
                // ad and instead starts the download through the else branch.
                controller.rewardedAd = null;
                ad.show(controller.activity, rewardListener);
            } else {
                // With no ad loaded, the listener is called directly, so the download starts by
                // the same path as an earned reward.
                rewardListener.onUserEarnedReward(new yv());
            }
        });
        layout.addView(download);
        Button cancel = new Button(context);
        cancel.setText(R.string.app13);
        // Cancel only dismisses; onDismiss still runs, so playback can resume.
        cancel.setOnClickListener(v -> dismiss());
        layout.addView(cancel);
        return layout;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base class's dismiss handling runs first, then the player state is restored.
        super.onDismiss(dialog);
        PlayerController controller = ((ResultHandler) rewardListener).host;
        if (controller.wasPlaying) {
            controller.initPlayer();
        }
        // bannerView can be null, so the banner is resumed only when one exists.
        if (controller.bannerView != null) {
            controller.bannerView.resume();
        }
    }
}
