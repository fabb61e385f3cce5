/*
 * Handles a menu tap that puts the player into picture-in-picture. When isPipAllowed is false it
 * opens the app's system details screen. When the picture-in-picture app op isn't allowed it opens
 * that settings screen for the package. Otherwise it hides the player controls, fixes the surface
 * size, clamps the aspect ratio and enters picture-in-picture with the controller's params
 * builder. Below API 26 an allowed tap does nothing.
 */
package app.ui;

import android.app.AppOpsManager;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.util.Rational;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.video.go.PlayerActivity;

public final class PipMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final PlayerController host;

    public PipMenuItemListener(PlayerController host) {
        this.host = host;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        PlayerController controller = host;
        boolean pipAllowed = controller.isPipAllowed();
        androidx.activity.ComponentActivity activity = controller.activity;
        if (pipAllowed) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
                // checkOpNoThrow returns a mode instead of throwing, so a denied or default mode
                // leads to the settings screen.
                int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        Process.myUid(), activity.getPackageName());
                if (mode != AppOpsManager.MODE_ALLOWED) {
                    Intent pipSettings = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS",
                            Uri.fromParts("package", activity.getPackageName(), null));
                    // resolveActivity skips devices that lack this settings screen, where
                    // startActivity would throw ActivityNotFoundException.
                    if (pipSettings.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(pipSettings);
                    }
                } else if (controller.player != null) {
                    StyledPlayerView playerView = controller.playerView;
                    // With auto-show off, later playback events do not bring the controls back
                    // over the small window.
                    playerView.setControllerAutoShow(false);
                    playerView.hideController();
                    ExoPlayer player = controller.player;
                    // The application-thread check runs before videoFormat is read on the player.
                    player.verifyApplicationThread();
                    Format videoSize = player.videoFormat;
                    if (videoSize != null) {
                        // Fixing the SurfaceView buffer to the video's pixel size keeps it from
                        // being resized along with the window.
                        View surface = playerView.getVideoSurfaceView();
                        if (surface instanceof SurfaceView) {
                            ((SurfaceView) surface).getHolder().setFixedSize(videoSize.width, videoSize.height);
                        }
                        Rational aspectRatio = PlayerActivity.getVideoAspectRatio(videoSize);
                        // Clamp the video ratio into the allowed picture-in-picture range
                        if (aspectRatio.floatValue() > controller.wideAspect.floatValue()) {
                            aspectRatio = controller.wideAspect;
                        } else if (aspectRatio.floatValue() < controller.tallAspect.floatValue()) {
                            aspectRatio = controller.tallAspect;
                        }
                        // With no video format the ratio step is skipped and the builder keeps
                        // whatever ratio it already had.
                        PictureInPictureParams.Builder pipParams = controller.pipParamsBuilder;
                        ApiCompat.setPipAspectRatio(pipParams, aspectRatio);
                    }
                    ApiCompat.enterPipMode(activity, controller.pipParamsBuilder.build());
                }
            }
        } else {
            Intent details = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", activity.getPackageName(), null));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(details);
        }
        // Returning false leaves the click unconsumed, so the menu's normal handling still runs.
        return false;
    }
}
