/*
 * Handles taps on PlayActivity's player controls, picking the action from the mode given at
 * construction. Each mode reads and writes the activity's fields directly: lock state and control
 * visibility, resizeModeIndex with the player view's resize mode, the interstitial ad fields,
 * downloadCheckState and the speed and settings dialogs. Modes 3 and 4 show an interstitial in
 * place of their normal action whenever one is loaded, pausing the player and the banner first.
 * Picture-in-picture is entered only when AppOps allows it; otherwise the app's settings page
 * opens.
 */
package app.ui;

import android.app.AppOpsManager;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.o8_2;
import com.video.go.PlayActivity;
import com.video.go.R;

public final class PlayerClickListener implements View.OnClickListener {
    public final PlayActivity activity;
    /**
     * 0 locks, 1 unlocks, 2 cycles the resize mode, 3 downloads, 4 exits, 5 enters
     * picture-in-picture, and any other value opens the speed dialog.
     */
    public final int mode;

    public PlayerClickListener(PlayActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        int iconRes;
        ImageView imageView = null;
        switch (this.mode) {
            case 0:
                // Lock the screen: hide the controls and show only the unlock button
                activity.controlsLayout.setVisibility(View.GONE);
                activity.unlockButton.setVisibility(View.VISIBLE);
                // The lock and unlock paths set opposite flag values on the decor view and pause
                // or resume the banner, and isLocked records which one ran last.
                activity.getWindow().getDecorView().setSystemUiVisibility(4871);
                if (activity.bannerAd != null) {
                    activity.bannerAd.pause();
                }
                activity.isLocked = true;
                activity.logSelectContent("lock", "القفل", "زر");
                return;
            case 1:
                activity.unlockButton.setVisibility(View.GONE);
                activity.controlsLayout.setVisibility(View.VISIBLE);
                activity.getWindow().getDecorView().setSystemUiVisibility(-2147481856);
                if (activity.bannerAd != null) {
                    activity.bannerAd.resume();
                }
                activity.isLocked = false;
                return;
            case 2:
                // Cycle through the video resize modes
                int resizeIndex = activity.resizeModeIndex;
                // Cycles 0 to 1 to 2 and back to 0, setting resize mode 4, 3 and 0 in turn with
                // the wide, full and normal icons.
                if (resizeIndex == 0) {
                    activity.resizeModeIndex = 1;
                    activity.playerView.setResizeMode(4);
                    imageView = activity.longVideoButton;
                    iconRes = R.drawable.outline_width_wide_24;
                } else if (resizeIndex != 1) {
                    // Only the step from 2 back to 0 calls logSelectContent. An index outside 0 to
                    // 2 reaches it too but changes neither the mode nor the icon.
                    if (resizeIndex == 2) {
                        activity.resizeModeIndex = 0;
                        activity.playerView.setResizeMode(0);
                        activity.longVideoButton.setImageResource(R.drawable.outline_width_normal_24);
                    }
                    activity.logSelectContent("long_video", "تغيير حجم الفيديو", "زر");
                    return;
                } else {
                    activity.resizeModeIndex = 2;
                    activity.playerView.setResizeMode(3);
                    imageView = activity.longVideoButton;
                    iconRes = R.drawable.outline_width_full_24;
                }
                // imageView was set in both branches that reach this line, so it is never null
                // here.
                imageView.setImageResource(iconRes);
                return;
            case 3:
                InterstitialAd downloadAd = activity.preRollAd;
                // With a pre-roll ad loaded and both ad flags true, the tap only shows the ad and
                // the download waits for a later tap or for unshown handling.
                if (downloadAd != null && activity.adsEnabled && activity.showAds) {
                    downloadAd.show(activity);
                    ExoPlayer player = activity.player;
                    if (player != null) {
                        player.pause();
                    }
                    if (activity.bannerAd != null) {
                        activity.bannerAd.pause();
                    }
                    return;
                }
                if (!com.bumptech.glide.PermissionChecks.hasStoragePermissions(activity)) {
                    // downloadCheckState is set to 1 alongside the request (code 1000), so the
                    // permission result can tell that it came from this download tap.
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1000);
                    activity.downloadCheckState = 1;
                    return;
                }
                activity.checkDownloadState();
                return;
            case 4:
                InterstitialAd exitAd = activity.exitAd;
                // A loaded exit ad replaces finishing, and the activity stays open after the ad is
                // shown.
                if (exitAd != null) {
                    exitAd.show(activity);
                    ExoPlayer exitPlayer = activity.player;
                    if (exitPlayer != null) {
                        exitPlayer.pause();
                    }
                    if (activity.bannerAd != null) {
                        activity.bannerAd.pause();
                    }
                    return;
                }
                activity.logSelectContent("finish_toolbar", "الخروج عبر الشريط العلوي", "زر");
                activity.finish();
                return;
            case 5:
                AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
                // checkNoThrow returns a mode instead of throwing, and anything other than
                // MODE_ALLOWED sends the user to the settings page below.
                boolean pipAllowed = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(), activity.getPackageName()) == AppOpsManager.MODE_ALLOWED;
                if (pipAllowed) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Below API 24 (N) the tap does nothing and nothing is logged. API 24 to 25
                    // use the no-argument enterPictureInPictureMode, 26 to 30 pass a plain params
                    // object, and 31 (S) and up first pass the builder through o8_2.d and o8_2.t.
                    if (sdkInt >= Build.VERSION_CODES.N) {
                        if (sdkInt < Build.VERSION_CODES.O) {
                            activity.enterPictureInPictureMode();
                        } else if (sdkInt >= Build.VERSION_CODES.S) {
                            PictureInPictureParams.Builder newPipParamsBuilder = ApiCompat.newPipParamsBuilder();
                            o8_2.t(o8_2.d(newPipParamsBuilder));
                            ApiCompat.enterPipModeForPlayer(activity, newPipParamsBuilder.build());
                        } else {
                            ApiCompat.enterPipModeForPlayer(activity, ApiCompat.newPipParamsBuilder().build());
                        }
                        activity.logSelectContent("video_mine", "وضع صورة داخل صورة", "زر");
                        return;
                    }
                    return;
                }
                // Picture-in-picture is not allowed: open the app's system settings page
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null));
                // FLAG_ACTIVITY_NEW_TASK makes the settings screen start as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return;
            default:
                activity.logSelectContent("set1", "سرعة التشغيل", "زر");
                activity.speedDialog.show();
                // Opening the speed dialog also closes the settings dialog, so the two are not
                // left open together.
                activity.settingsDialog.dismiss();
                return;
        }
    }
}
