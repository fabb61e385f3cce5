/*
 * Gesture handler for the player screen that turns touches into actions on PlayerActivity. In mode
 * 1, horizontal drags step the playback position, and vertical drags change window brightness on
 * the left half and volume on the right half. In any mode other than 0, a pinch zooms the video
 * surface. onDown resets the scroll accumulators and gestureState, which onScroll then reads and
 * updates across events. onScaleBegin, onScale and onScaleEnd share videoScale, minVideoScale and
 * pinchEnabled on the activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;

import app.adapter.DispatchAdapter;
import app.gesture.BaseGestureListener;
import app.gesture.GestureCallback;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.internal.ads.BrightnessState;
import com.video.go.PlayerActivity;
import com.video.go.R;


public final class PlayerGestureListener extends BaseGestureListener {
    /**
     * 1 enables the scroll handling on PlayerActivity and 0 disables the scale handling. Any other
     * value gets the default scroll behaviour plus pinch handling, so target must then be a
     * PlayerActivity.
     */
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity target;

    public PlayerGestureListener(androidx.appcompat.app.AppCompatActivity host, Context context, GestureCallback callback, int mode) {
        super(context, callback);
        this.mode = mode;
        this.target = host;
    }

    @Override // app.gesture.BaseGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        switch (mode) {
            case 1:
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                // gestureState 3 means no axis is chosen yet; onScroll later moves it to 1 for
                // seeking or to 2 for brightness and volume.
                playerActivity.verticalScroll = 0.0f;
                playerActivity.horizontalScroll = 0.0f;
                playerActivity.gestureState = 3;
                return false;
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override // app.gesture.BaseGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        switch (mode) {
            case 1:
                return;
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    @Override // app.gesture.BaseGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        switch (this.mode) {
            case 0:
                return false;
            default:
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                // While pinchEnabled is false, which onScaleBegin sets when it changes
                // resize mode, pinch steps are ignored.
                if (!playerActivity.pinchEnabled) {
                    return false;
                }
                float scaleFactor = scaleGestureDetector.getScaleFactor();
                // The pinch is damped to a third: scale * (2 + s) / 3. For example, s = 1.3 turns
                // 1.0 into 1.1.
                playerActivity.videoScale = (playerActivity.videoScale * ((((1.0f - scaleFactor) / 3.0f) * 2.0f) + scaleFactor));
                // The lower bound is minVideoScale and the upper bound is 2.0.
                playerActivity.videoScale = Math.max(playerActivity.minVideoScale, Math.min(playerActivity.videoScale, 2.0f));
                playerActivity.setVideoScale(playerActivity.videoScale);
                PlayerActivity.showVideoSurface(playerActivity);
                // The percentage is shown through the error-message overlay and truncated, so a
                // scale of 1.237 shows 123%.
                playerActivity.playerView.setCustomErrorMessage(((int) (playerActivity.videoScale * 100.0f)) + "%");
                return true;
        }
    }

    @Override // app.gesture.BaseGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        switch (this.mode) {
            case 0:
                return false;
            default:
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                // Starting from the surface's current scaleX lets a new pinch continue from the
                // zoom left by the previous one.
                playerActivity.videoScale = playerActivity.playerView.getVideoSurfaceView().getScaleX();
                // Outside resize mode 4, the first pinch only prepares: it turns pinching off,
                // hides the surface with alpha 0, registers an aspect-ratio listener and switches
                // to mode 4. Only a later onScaleBegin that finds mode 4 already set records
                // getVideoFitScale() as the lower bound and turns pinching on.
                if (playerActivity.playerView.getResizeMode() != 4) {
                    playerActivity.pinchEnabled = false;
                    playerActivity.playerView.setAspectRatioListener(new DispatchAdapter(11, this));
                    playerActivity.playerView.getVideoSurfaceView().setAlpha(0.0f);
                    playerActivity.playerView.setResizeMode(4);
                } else {
                    playerActivity.minVideoScale = playerActivity.getVideoFitScale();
                    playerActivity.pinchEnabled = true;
                }
                playerActivity.playerView.hideController();
                return true;
        }
    }

    @Override // app.gesture.BaseGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        switch (this.mode) {
            case 0:
                return;
            default:
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                // A pinch that ends at the minimum, or within 0.001 of it, resets to scale 1.0 and
                // resize mode 0. For example, minVideoScale 0.8 with videoScale 0.8004 gives
                // 0.0004 < 0.001, so the zoom is dropped; 0.85 keeps it.
                if (playerActivity.videoScale - playerActivity.minVideoScale < 0.001d) {
                    playerActivity.setVideoScale(1.0f);
                    playerActivity.playerView.setResizeMode(0);
                }
                // The controller hidden in onScaleBegin comes back only when a player exists and
                // is not playing.
                ExoPlayer player = playerActivity.playbackController.player;
                if (player != null) {
                    if (!player.isPlaying()) {
                        StyledPlayerView styledPlayerView = playerActivity.playerView;
                        styledPlayerView.showController(styledPlayerView.shouldShowControllerIndefinitely());
                    }
                }
                // showVideoSurface is called at every pinch end, including the end of a preparing
                // pinch that set alpha to 0.
                PlayerActivity.showVideoSurface(playerActivity);
                return;
        }
    }

    @Override // app.gesture.BaseGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        switch (this.mode) {
            case 1:
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                if (!playerActivity.gesturesAllowed()) {
                    return true;
                }
                // Touches with no player, or starting within largeMargin of the top or left edge,
                // return false. The next check applies the same margin to the bottom edge, using
                // the default display height, and to the right edge, using getScreenWidth.
                if (playerActivity.playbackController.player == null || downEvent.getY() < playerActivity.largeMargin || downEvent.getX() < playerActivity.largeMargin) {
                    return false;
                }
                float y = downEvent.getY();
                WindowManager windowManager = (WindowManager) playerActivity.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                if (y <= displayMetrics.heightPixels - playerActivity.largeMargin && downEvent.getX() <= BaseGestureListener.getScreenWidth(playerActivity) - playerActivity.largeMargin) {
                    // After onDown both accumulators are exactly 0, so the first scroll event of a
                    // touch only seeds them with 0.0001 and is otherwise dropped. Later resets
                    // also use 0.0001, so they do not trigger this.
                    if (playerActivity.verticalScroll == 0.0f || playerActivity.horizontalScroll == 0.0f) {
                        playerActivity.verticalScroll = 0.0001f;
                        playerActivity.horizontalScroll = 0.0001f;
                        return false;
                    }
                    int state = playerActivity.gestureState;
                    float threshold = playerActivity.mediumPadding;
                    // Seeking is possible only in state 3 or 1; once a vertical adjustment sets 2,
                    // horizontal movement is ignored until the next onDown. While
                    // lightsSoundLayout is visible, the whole event returns false, skipping the
                    // vertical branch too.
                    if (state == 1 || state == 3) {
                        if (playerActivity.lightsSoundLayout.getVisibility() == View.VISIBLE) {
                            return false;
                        }
                        // horizontalScroll accumulates distanceX, and verticalScroll accumulates
                        // distanceY.
                        float horizontal = playerActivity.horizontalScroll + distanceX;
                        playerActivity.horizontalScroll = horizontal;
                        // Entering seek needs more than mediumPadding of movement. Once in state
                        // 1, each further step needs only smallPadding, because the accumulator is
                        // reset after every step.
                        if (Math.abs(horizontal) > threshold || (playerActivity.gestureState == 1 && Math.abs(playerActivity.horizontalScroll) > playerActivity.smallPadding)) {
                            playerActivity.playerView.setControllerAutoShow(false);
                            // On entering seek from state 3, the base position getCurrentPosition() and the bound
                            // getDuration() are captured, and seekOffset restarts at 0.
                            if (playerActivity.gestureState == 3) {
                                if (playerActivity.playbackController.player.isPlaying()) {
                                    playerActivity.pausedForSeek = true;
                                    playerActivity.playbackController.pause();
                                }
                                playerActivity.seekStartPosition = playerActivity.playbackController.player.getCurrentPosition();
                                playerActivity.seekOffset = 0L;
                                playerActivity.seekDuration = playerActivity.playbackController.player.getDuration();
                                if (!playerActivity.playerView.isControllerFullyVisible()) {
                                    playerActivity.controllerHiddenOnSeek = true;
                                }
                            }
                            playerActivity.gestureState = 1;
                            // Step seconds are |distanceX| in dp / 4, clamped to 0.5..10. For example,
                            // 24 px at density 2 is 12 dp, which gives a 3 s step.
                            float stepSeconds = Math.max(0.5f, Math.min(Math.abs((distanceX / Resources.getSystem().getDisplayMetrics().density) / 4.0f), 10.0f));
                            // GestureDetector reports distance as previous minus current position,
                            // so a positive total means the finger moved left and steps backward.
                            if (playerActivity.horizontalScroll > 0.0f) {
                                long offset = playerActivity.seekOffset;
                                float stepMs = stepSeconds * 1000.0f;
                                // A backward step that would pass 0 is skipped, not clamped. With
                                // seekStartPosition 2000 and seekOffset 0, a 3 s step gives 2000 -
                                // 3000 < 0, so no seek happens.
                                if (((float) (playerActivity.seekStartPosition + offset)) - stepMs >= 0.0f) {
                                    playerActivity.playbackController.player.setSeekParameters(SeekParameters.PREVIOUS_SYNC);
                                    long newOffset = (long) (((float) offset) - stepMs);
                                    playerActivity.seekOffset = newOffset;
                                    playerActivity.playbackController.player.seekTo(5, playerActivity.seekStartPosition + newOffset);
                                }
                            } else {
                                playerActivity.playbackController.player.setSeekParameters(SeekParameters.NEXT_SYNC);
                                long duration = playerActivity.seekDuration;
                                // With seekDuration unset, forward has no bound. Otherwise forward
                                // steps stop within 1 s of seekDuration.
                                if (duration == com.google.android.exoplayer2.C.TIME_UNSET) {
                                    long newOffset = (long) (((float) playerActivity.seekOffset) + (stepSeconds * 1000.0f));
                                    playerActivity.seekOffset = newOffset;
                                    playerActivity.playbackController.player.seekTo(5, playerActivity.seekStartPosition + newOffset);
                                } else if (playerActivity.seekStartPosition + playerActivity.seekOffset + 1000 < duration) {
                                    long newOffset = (long) (((float) playerActivity.seekOffset) + (stepSeconds * 1000.0f));
                                    playerActivity.seekOffset = newOffset;
                                    playerActivity.playbackController.player.seekTo(5, playerActivity.seekStartPosition + newOffset);
                                }
                            }
                            // The label is shown only while the controller is not fully visible
                            // and backgroundPlayAllowed is true, but its text is updated either
                            // way.
                            if (!playerActivity.playerView.isControllerFullyVisible() && playerActivity.playbackController.backgroundPlayAllowed) {
                                playerActivity.seekbarText.setVisibility(View.VISIBLE);
                            }
                            // Integer division truncates toward zero. An offset of 10999 ms gives
                            // 10 and selects app46, 11000 ms gives 11 and selects app47, and
                            // -10999 ms gives -10 and selects app46.
                            long offsetSeconds = playerActivity.seekOffset / 1000;
                            String unit = playerActivity.getString((offsetSeconds > 10 || offsetSeconds < -10) ? R.string.app47 : R.string.app46);
                            playerActivity.seekbarText.setText(String.format("%d", Long.valueOf(playerActivity.seekOffset / 1000)) + " " + unit + playerActivity.getProgressSuffix());
                            playerActivity.horizontalScroll = 0.0001f;
                        }
                    }
                    int stateAfterSeek = playerActivity.gestureState;
                    // The += comes after the state test, so verticalScroll accumulates only in
                    // states 2 and 3. After a seek (state 1), vertical movement is not even
                    // counted until the next onDown.
                    if ((stateAfterSeek == 2 || stateAfterSeek == 3) && Math.abs(playerActivity.verticalScroll += distanceY) > threshold) {
                        if (playerActivity.gestureState == 3) {
                            AudioManager audioManager = playerActivity.audioManager;
                            // On first entry, these flags record whether music volume is at
                            // maximum and whether brightness level is at or below 0.
                            playerActivity.volumeAtMax = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                            playerActivity.brightnessAtMin = playerActivity.brightnessController.level <= 0;
                        }
                        playerActivity.gestureState = 2;
                        // Side is judged from where the touch went down, and one level step is
                        // taken per threshold crossing.
                        if (downEvent.getX() < BaseGestureListener.getScreenWidth(playerActivity) / 2) {
                            BrightnessState brightnessControl = playerActivity.brightnessController;
                            boolean raise = playerActivity.verticalScroll > 0.0f;
                            boolean startedAtMin = playerActivity.brightnessAtMin;
                            int level = brightnessControl.level;
                            int newLevel = raise ? level + 1 : level - 1;
                            // The level stays within 0..30, and -1 is reachable only if
                            // brightnessAtMin was set when this vertical gesture began. In that
                            // case a step down from 0 gives -1; otherwise the same step leaves the
                            // level at 0. From -1, a step up gives 0.
                            if (!startedAtMin || newLevel >= 0) {
                                if (newLevel >= 0 && newLevel <= 30) {
                                    brightnessControl.level = newLevel;
                                }
                            } else {
                                brightnessControl.level = -1;
                            }
                            int appliedLevel = brightnessControl.level;
                            if (appliedLevel != -1) {
                                // Brightness is the square of a linear ramp: level 0 gives 0.064²
                                // ≈ 0.0041, level 15 gives 0.532² ≈ 0.283, and level 30 gives 1.0.
                                // Level -1 leaves the window brightness unchanged, and the display
                                // below shows it as 0.
                                double root = (appliedLevel * 0.031200000000000002d) + 0.064d;
                                float brightness = (float) (root * root);
                                Activity activity = (Activity) brightnessControl.context;
                                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                                attributes.screenBrightness = brightness;
                                activity.getWindow().setAttributes(attributes);
                            }
                            int shownLevel = playerActivity.brightnessController.level;
                            playerActivity.setLayoutVisibility(View.VISIBLE, 2);
                            if (shownLevel > -1) {
                                playerActivity.lightsText.setText(String.valueOf(playerActivity.brightnessController.level));
                                playerActivity.lightsProgress.setProgress(playerActivity.brightnessController.level);
                            } else {
                                playerActivity.lightsText.setText("0");
                                playerActivity.lightsProgress.setProgress(0);
                            }
                        } else {
                            // Direction comes from the sign of the accumulated distance, together
                            // with the volumeAtMax flag captured at gesture start.
                            playerActivity.adjustVolume(playerActivity, playerActivity.audioManager, playerActivity.verticalScroll > 0.0f, playerActivity.volumeAtMax, false);
                        }
                        // Resetting to 0.0001 rather than 0 keeps the first-event check from
                        // firing, and makes each further step need another threshold's worth of
                        // movement.
                        playerActivity.verticalScroll = 0.0001f;
                        return true;
                    }
                } else {
                    return false;
                }
                return true;
            default:
                // Outside mode 1 the event goes to BaseGestureListener, and true is returned
                // whatever it returns.
                super.onScroll(downEvent, moveEvent, distanceX, distanceY);
                return true;
        }
    }
}
