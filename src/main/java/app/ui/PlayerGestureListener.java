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
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.internal.ads.BrightnessState;
import com.video.go.PlayerActivity;
import com.video.go.R;

import u4.f_2;
import u4.o2_2;

/**
 * Drives player touch gestures; mode picks the behaviour. onDown, onScroll and onLongPress act
 * only for mode 1, and the scale callbacks act for every mode except 0. On those paths target is
 * cast to PlayerActivity, so any other host type fails with ClassCastException.
 */
public final class PlayerGestureListener extends BaseGestureListener {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity target;

    public PlayerGestureListener(androidx.appcompat.app.AppCompatActivity host, Context context, GestureCallback callback, int i) {
        super(context, callback);
        this.mode = i;
        this.target = host;
    }

    @Override // app.gesture.BaseGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        // Mode 1 starts each touch with zero accumulators and state 3, the undecided state.
        // onScroll later settles it to 1 (seek) or 2 (brightness or volume). Zero accumulators
        // mark the first scroll event of the touch.
        switch (mode) {
            case 1:
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                playerActivity.swipeStartX = 0.0f;
                playerActivity.swipeStartY = 0.0f;
                playerActivity.audioStreamType = 3;
                return false;
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override // app.gesture.BaseGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        // Mode 1 drops long presses; every other mode defers to the base listener.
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
                // While controllerAutoShow is false, which onScaleBegin sets when it changes
                // resize mode, pinch steps are ignored.
                if (!playerActivity.controllerAutoShow) {
                    return false;
                }
                float scaleFactor = scaleGestureDetector.getScaleFactor();
                // The pinch is damped to a third: speed * (2 + s) / 3. For example, s = 1.3 turns
                // 1.0 into 1.1.
                playerActivity.playbackSpeed = (playerActivity.playbackSpeed * ((((1.0f - scaleFactor) / 3.0f) * 2.0f) + scaleFactor));
                // The lower bound is lastBrightness and the upper bound is 2.0.
                playerActivity.playbackSpeed = Math.max(playerActivity.lastBrightness, Math.min(playerActivity.playbackSpeed, 2.0f));
                playerActivity.setVideoScale(playerActivity.playbackSpeed);
                PlayerActivity.showVideoSurface(playerActivity);
                // The int cast truncates, so 1.099 shows as "109%".
                playerActivity.playerView.setCustomErrorMessage(((int) (playerActivity.playbackSpeed * 100.0f)) + "%");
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
                // Scaling resumes from the surface's current scaleX rather than from a stored
                // value.
                playerActivity.playbackSpeed = playerActivity.playerView.getVideoSurfaceView().getScaleX();
                // If the view is not yet in resize mode 4, it switches to it and hides the surface
                // with alpha 0. Otherwise the fit scale is recorded as the floor and pinching is
                // enabled.
                if (playerActivity.playerView.getResizeMode() != 4) {
                    playerActivity.controllerAutoShow = false;
                    playerActivity.playerView.setAspectRatioListener(new DispatchAdapter(11, this));
                    playerActivity.playerView.getVideoSurfaceView().setAlpha(0.0f);
                    playerActivity.playerView.setResizeMode(4);
                } else {
                    playerActivity.lastBrightness = playerActivity.getVideoFitScale();
                    playerActivity.controllerAutoShow = true;
                }
                playerActivity.playerView.b();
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
                // A result less than 0.001 above the floor, or below it, snaps back to scale 1 and
                // resize mode 0.
                if (playerActivity.playbackSpeed - playerActivity.lastBrightness < 0.001d) {
                    playerActivity.setVideoScale(1.0f);
                    playerActivity.playerView.setResizeMode(0);
                }
                f_2 player = playerActivity.playbackController.player;
                if (player != null) {
                    if (!player.h()) {
                        StyledPlayerView styledPlayerView = playerActivity.playerView;
                        styledPlayerView.h(styledPlayerView.g());
                    }
                }
                PlayerActivity.showVideoSurface(playerActivity);
                return;
        }
    }

    @Override // app.gesture.BaseGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.mode) {
            case 1:
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                // When not locked, the gesture is consumed without any effect.
                if (!playerActivity.isLocked()) {
                    return true;
                }
                // Touches within largeMargin of any screen edge, or with no player, are not
                // handled.
                if (playerActivity.playbackController.player == null || motionEvent.getY() < playerActivity.largeMargin || motionEvent.getX() < playerActivity.largeMargin) {
                    return false;
                }
                float y = motionEvent.getY();
                WindowManager windowManager = (WindowManager) playerActivity.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                if (y <= displayMetrics.heightPixels - playerActivity.largeMargin && motionEvent.getX() <= BaseGestureListener.getScreenWidth(playerActivity) - playerActivity.largeMargin) {
                    // The first scroll after onDown only primes both accumulators to a non-zero
                    // 0.0001, so that event never moves anything.
                    if (playerActivity.swipeStartX == 0.0f || playerActivity.swipeStartY == 0.0f) {
                        playerActivity.swipeStartX = 0.0001f;
                        playerActivity.swipeStartY = 0.0001f;
                        return false;
                    }
                    // State 1 means seeking, 2 means brightness or volume, and 3 means undecided.
                    // Horizontal is tested first, so it wins when both axes pass their threshold
                    // in the same event.
                    int i = playerActivity.audioStreamType;
                    float f3 = playerActivity.mediumPadding;
                    if (i == 1 || i == 3) {
                        if (playerActivity.lightsSoundLayout.getVisibility() == View.VISIBLE) {
                            return false;
                        }
                        // swipeStartY accumulates the horizontal distance f, and swipeStartX
                        // accumulates the vertical distance f2.
                        float f4 = playerActivity.swipeStartY + f;
                        playerActivity.swipeStartY = f4;
                        // Leaving state 3 needs mediumPadding of travel. Once seeking, each
                        // further step needs only smallPadding.
                        if (Math.abs(f4) > f3 || (playerActivity.audioStreamType == 1 && Math.abs(playerActivity.swipeStartY) > playerActivity.smallPadding)) {
                            playerActivity.playerView.setControllerAutoShow(false);
                            // On entering seek from state 3, the base position F() and the bound
                            // K() are captured, and the offset lastTapTime restarts at 0.
                            if (playerActivity.audioStreamType == 3) {
                                if (playerActivity.playbackController.player.h()) {
                                    playerActivity.isTouchScrolling = true;
                                    playerActivity.playbackController.pause();
                                }
                                playerActivity.lastPosition = playerActivity.playbackController.player.F();
                                playerActivity.lastTapTime = 0L;
                                playerActivity.lastKeyTime = playerActivity.playbackController.player.K();
                                if (!playerActivity.playerView.c()) {
                                    playerActivity.isPipRequested = true;
                                }
                            }
                            playerActivity.audioStreamType = 1;
                            // Step seconds are |f| in dp / 4, clamped to 0.5..10. For example, 24
                            // px at density 2 is 12 dp, which gives a 3 s step.
                            float max = Math.max(0.5f, Math.min(Math.abs((f / Resources.getSystem().getDisplayMetrics().density) / 4.0f), 10.0f));
                            // A positive accumulator steps back and a negative one steps forward.
                            if (playerActivity.swipeStartY > 0.0f) {
                                long j = playerActivity.lastTapTime;
                                float f5 = max * 1000.0f;
                                // A backward step is skipped if it would take the position below
                                // 0.
                                if (((float) (playerActivity.lastPosition + j)) - f5 >= 0.0f) {
                                    playerActivity.playbackController.player.e0(o2_2.c);
                                    long j2 = (long) (((float) j) - f5);
                                    playerActivity.lastTapTime = j2;
                                    playerActivity.playbackController.player.n(5, playerActivity.lastPosition + j2);
                                }
                            } else {
                                playerActivity.playbackController.player.e0(o2_2.d);
                                long j3 = playerActivity.lastKeyTime;
                                // With lastKeyTime unset, forward has no bound. Otherwise forward
                                // steps stop within 1 s of lastKeyTime.
                                if (j3 == com.google.android.exoplayer2.C.TIME_UNSET) {
                                    long j4 = (long) (((float) playerActivity.lastTapTime) + (max * 1000.0f));
                                    playerActivity.lastTapTime = j4;
                                    playerActivity.playbackController.player.n(5, playerActivity.lastPosition + j4);
                                } else if (playerActivity.lastPosition + playerActivity.lastTapTime + 1000 < j3) {
                                    long j5 = (long) (((float) playerActivity.lastTapTime) + (max * 1000.0f));
                                    playerActivity.lastTapTime = j5;
                                    playerActivity.playbackController.player.n(5, playerActivity.lastPosition + j5);
                                }
                            }
                            if (!playerActivity.playerView.c() && playerActivity.playbackController.backgroundPlayAllowed) {
                                playerActivity.seekbarText.setVisibility(View.VISIBLE);
                            }
                            // The label shows whole seconds of offset and uses app47 beyond ±10 s,
                            // app46 otherwise.
                            long j6 = playerActivity.lastTapTime / 1000;
                            String string = playerActivity.getString((j6 > 10 || j6 < -10) ? R.string.app47 : R.string.app46);
                            playerActivity.seekbarText.setText(String.format("%d", Long.valueOf(playerActivity.lastTapTime / 1000)) + " " + string + playerActivity.getProgressSuffix());
                            // The accumulator is re-primed so the next step needs fresh travel.
                            playerActivity.swipeStartY = 0.0001f;
                        }
                    }
                    int i2 = playerActivity.audioStreamType;
                    if ((i2 == 2 || i2 == 3) && Math.abs(playerActivity.swipeStartX += f2) > f3) {
                        if (playerActivity.audioStreamType == 3) {
                            AudioManager audioManager = playerActivity.audioManager;
                            // On first entry, these flags record whether music volume is at
                            // maximum and whether brightness level D is at or below 0.
                            playerActivity.isHoldingSeek = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                            playerActivity.isDoubleTapEnabled = playerActivity.brightnessController.level <= 0;
                        }
                        playerActivity.audioStreamType = 2;
                        if (motionEvent.getX() < BaseGestureListener.getScreenWidth(playerActivity) / 2) {
                            BrightnessState brightnessControl = playerActivity.brightnessController;
                            boolean z = playerActivity.swipeStartX > 0.0f;
                            boolean z2 = playerActivity.isDoubleTapEnabled;
                            int i3 = brightnessControl.level;
                            // Moving up raises the level. Steps outside 0..30 are ignored, except
                            // that a swipe which began at or below 0 may drop to -1, where window
                            // brightness is left unchanged.
                            int i4 = z ? i3 + 1 : i3 - 1;
                            if (!z2 || i4 >= 0) {
                                if (i4 >= 0 && i4 <= 30) {
                                    brightnessControl.level = i4;
                                }
                            } else {
                                brightnessControl.level = -1;
                            }
                            int i5 = brightnessControl.level;
                            if (i5 != -1) {
                                // The brightness curve is squared: level 0 gives 0.064² ≈ 0.004,
                                // 15 gives about 0.283, and 30 gives 1.0.
                                double d = (i5 * 0.031200000000000002d) + 0.064d;
                                float f6 = (float) (d * d);
                                Activity activity = (Activity) brightnessControl.context;
                                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                                attributes.screenBrightness = f6;
                                activity.getWindow().setAttributes(attributes);
                            }
                            int i6 = playerActivity.brightnessController.level;
                            playerActivity.setLayoutVisibility(View.VISIBLE, 2);
                            if (i6 > -1) {
                                playerActivity.lightsText.setText(String.valueOf(playerActivity.brightnessController.level));
                                playerActivity.lightsProgress.setProgress(playerActivity.brightnessController.level);
                            } else {
                                // Level -1 is displayed as 0.
                                playerActivity.lightsText.setText("0");
                                playerActivity.lightsProgress.setProgress(0);
                            }
                        } else {
                            playerActivity.adjustVolume(playerActivity, playerActivity.audioManager, playerActivity.swipeStartX > 0.0f, playerActivity.isHoldingSeek, false);
                        }
                        // Each brightness or volume step needs another mediumPadding of vertical
                        // travel.
                        playerActivity.swipeStartX = 0.0001f;
                        return true;
                    }
                } else {
                    return false;
                }
                return true;
            default:
                super.onScroll(motionEvent, motionEvent2, f, f2);
                return true;
        }
    }
}
