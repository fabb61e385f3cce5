// Stands in for ExoPlayer's StyledPlayerView: a FrameLayout whose exo_* children come from the app's layouts.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;

public class StyledPlayerView extends FrameLayout {
    /** AspectRatioFrameLayout.AspectRatioListener. */
    public interface AspectRatioListener {
        void onAspectRatioUpdated(float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMismatch);
    }

    /** The video surface. */
    public View surfaceView;
    /** The controller (exo_controller), or null when the layout has none. */
    public PlayerControlView controller;
    public ExoPlayer player;
    public PlayerView.ControllerVisibilityListener visibilityListener;
    public AspectRatioListener aspectRatioListener;
    public boolean controllerAutoShow = true;
    public int controllerShowTimeoutMs = 5000;
    public int resizeMode;
    public boolean controllerVisible = true;
    public CharSequence customErrorMessage;
    private final Runnable hideAction = this::hideController;
    private final Runnable aspectRatioAction = this::dispatchAspectRatio;
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            updatePlayPause();
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            updatePlayPause();
            if (controllerAutoShow && StyledPlayerView.this.shouldShowControllerIndefinitely()) {
                StyledPlayerView.this.showController(true);
            }
        }
    };

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View controller = byId("exo_controller");
        this.controller = controller instanceof PlayerControlView ? (PlayerControlView) controller : null;
        controllerVisible = this.controller == null || this.controller.getVisibility() == View.VISIBLE;
        getVideoSurfaceView();
        View play = byId("exo_play");
        if (play != null) {
            play.setOnClickListener(v -> {
                if (player != null) {
                    if (player.getPlaybackState() == ExoPlayer.STATE_IDLE) {
                        player.prepare();
                    } else if (player.getPlaybackState() == ExoPlayer.STATE_ENDED) {
                        player.seekTo(player.getCurrentMediaItemIndex(), 0L, false);
                    }
                    player.play();
                }
            });
        }
        View pause = byId("exo_pause");
        if (pause != null) {
            pause.setOnClickListener(v -> {
                if (player != null) {
                    player.pause();
                }
            });
        }
    }

    /**
     * No thread or looper checks are made and the surface is never given to the player;
     * ExoPlayer's view requires the main thread and a main-looper player, and attaches its surface
     * to it.
     */
    public final void setPlayer(ExoPlayer newPlayer) {
        if (player != null) {
            player.removeListener(playerListener);
        }
        player = newPlayer;
        if (newPlayer != null) {
            newPlayer.listeners.add(playerListener);
        }
        updatePlayPause();
    }

    /** The video surface: the layout's SurfaceView or TextureView, else one added as the first child. */
    public final View getVideoSurfaceView() {
        if (surfaceView == null) {
            surfaceView = find(this, SurfaceView.class);
            if (surfaceView == null) {
                surfaceView = find(this, TextureView.class);
            }
            if (surfaceView == null) {
                surfaceView = new SurfaceView(getContext());
                addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        return surfaceView;
    }

    public final SubtitleView getSubtitleView() {
        return find(this, SubtitleView.class);
    }

    public final void setControllerVisibilityListener(PlayerView.ControllerVisibilityListener listener) {
        visibilityListener = listener;
    }

    public final void setControllerAutoShow(boolean autoShow) {
        controllerAutoShow = autoShow;
    }

    public final void setControllerShowTimeoutMs(int timeoutMs) {
        controllerShowTimeoutMs = timeoutMs;
        if (controllerVisible) {
            showController(shouldShowControllerIndefinitely());
        }
    }

    /** showController; indefinitely leaves it up until hidden. */
    public final void showController(boolean indefinitely) {
        removeCallbacks(hideAction);
        if (controller != null) {
            controller.setVisibility(View.VISIBLE);
        }
        if (!controllerVisible) {
            controllerVisible = true;
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(View.VISIBLE);
            }
        }
        if (!indefinitely && controllerShowTimeoutMs > 0) {
            postDelayed(hideAction, controllerShowTimeoutMs);
        }
    }

    public final void hideController() {
        removeCallbacks(hideAction);
        if (controller != null) {
            controller.setVisibility(View.GONE);
        }
        if (controllerVisible) {
            controllerVisible = false;
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(View.GONE);
            }
        }
    }

    public final boolean isControllerFullyVisible() {
        return controllerVisible;
    }

    /** shouldShowControllerIndefinitely: idle, ended or paused. */
    public final boolean shouldShowControllerIndefinitely() {
        if (player == null) {
            return true;
        }
        int state = player.getPlaybackState();
        return controllerAutoShow && (state == ExoPlayer.STATE_IDLE || state == ExoPlayer.STATE_ENDED || !player.getPlayWhenReady());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (isControllerFullyVisible()) {
            hideController();
        } else {
            showController(shouldShowControllerIndefinitely());
        }
        return performClick();
    }

    public final void setResizeMode(int mode) {
        resizeMode = mode;
        requestLayout();
        postAspectRatio();
    }

    public final int getResizeMode() {
        return resizeMode;
    }

    public final void setAspectRatioListener(AspectRatioListener listener) {
        aspectRatioListener = listener;
    }

    public final void setCustomErrorMessage(CharSequence message) {
        customErrorMessage = message;
        View view = byId("exo_error_message");
        if (view instanceof TextView) {
            ((TextView) view).setText(message);
            view.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    public final void setShowSubtitleButton(boolean show) {
        View button = byId("exo_subtitle");
        if (button != null) {
            button.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            postAspectRatio();
        }
    }

    private void postAspectRatio() {
        removeCallbacks(aspectRatioAction);
        post(aspectRatioAction);
    }

    private void dispatchAspectRatio() {
        if (aspectRatioListener == null) {
            return;
        }
        float natural = getHeight() == 0 ? 0f : (float) getWidth() / getHeight();
        Format format = player == null ? null : player.videoFormat;
        // With no format or a zero height this stub still calls the listener, taking the view's
        // ratio as the target, while ExoPlayer's layout skips the listener until the video ratio
        // is known.
        float target = format == null || format.height == 0 ? natural : (float) format.width / format.height;
        aspectRatioListener.onAspectRatioUpdated(target, natural, natural != 0f && Math.abs(target / natural - 1f) > 0.01f);
    }

    private void updatePlayPause() {
        View play = byId("exo_play");
        View pause = byId("exo_pause");
        if (play != null && pause != null && player != null) {
            boolean showPlay = player.getPlaybackState() == ExoPlayer.STATE_IDLE
                    || player.getPlaybackState() == ExoPlayer.STATE_ENDED || !player.getPlayWhenReady();
            play.setVisibility(showPlay ? View.VISIBLE : View.GONE);
            pause.setVisibility(showPlay ? View.GONE : View.VISIBLE);
        }
    }

    private View byId(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** StyledPlayerView.ControllerVisibilityListener (the same callback as PlayerView's). */
    public interface ControllerVisibilityListener extends PlayerView.ControllerVisibilityListener {
    }
}
