// Stands in for ExoPlayer (ExoPlayerImpl) and its Builder: a state machine with no decoding, clocked by the main looper, that tells its listeners.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class ExoPlayer implements Player {
    public static final int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;
    public final Context context;
    public final Handler handler;
    public final ListenerSet listeners = new ListenerSet();
    public final DefaultAnalyticsCollector analyticsCollector = new DefaultAnalyticsCollector();
    public final AudioFocusManager audioFocusManager;
    public DefaultTrackSelector trackSelector;
    public AudioAttributes audioAttributes;
    public boolean released;
    public final int audioSessionId;
    public Format videoFormat;
    public CueGroup currentCueGroup = CueGroup.EMPTY_TIME_ZERO;
    public final PlaybackInfo playbackInfo = new PlaybackInfo();
    public final List<MediaItem> items = new ArrayList<>();
    public int state = STATE_IDLE;
    public boolean playWhenReady;
    public int repeatMode;
    public float speed = 1f;
    public int index;
    public long basePosition;
    public long baseTime;
    public long duration = C.TIME_UNSET;
    private final Runnable endCheck = this::onItemEnd;
    /** Buffering (after prepare or a seek) ends on the next turn of the looper, as a load would. */
    private final Runnable ready = () -> {
        if (state == STATE_BUFFERING) {
            setState(STATE_READY);
            flush();
        }
    };

    public ExoPlayer(Context context) {
        this.context = context;
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        audioFocusManager = new AudioFocusManager(context);
        trackSelector = new DefaultTrackSelector(context);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioSessionId = audioManager != null ? audioManager.generateAudioSessionId() : 0;
    }

    // ---- transport ----
    public final void play() { setPlayWhenReady(true); }
    public final void pause() { setPlayWhenReady(false); }

    /**
     * ExoPlayer asks its AudioFocusManager on each change of playWhenReady, but this path never
     * touches audio focus; a focus command reaches the player only through updatePlayWhenReady,
     * where -1 pauses.
     */
    public final void setPlayWhenReady(boolean play) {
        if (play == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        rebase();
        playWhenReady = play;
        send(5, x -> x.D(1, play));
        send(5, x -> x.C(state, play));
        playingChanged(wasPlaying);
        flush();
    }

    public final void updatePlayWhenReady(int playerCommand, int reason, boolean play) {
        setPlayWhenReady(play && playerCommand != -1);
    }

    /** prepare: the stand-in has nothing to load, so an item is READY at once. */
    public final void prepare() {
        if (state != STATE_IDLE) {
            return;
        }
        loadItem();
        send(2, x -> x.onTracksChanged(new Tracks()));
        buffer();
        flush();
    }

    public final void release() {
        handler.removeCallbacks(endCheck);
        handler.removeCallbacks(ready);
        audioFocusManager.updateFocus(STATE_IDLE, false);
        rebase();
        state = STATE_IDLE;
        released = true;
        listeners.listeners.clear();
    }

    public final void stopInternal(Object error) {
        playbackInfo.positionUs = getCurrentPosition() * 1000L;
        setState(STATE_IDLE);
        if (error instanceof PlaybackException) {
            send(10, x -> x.onPlayerError((PlaybackException) error));
        }
        flush();
    }

    public final void setPlaybackSpeed(float newSpeed) {
        rebase();
        speed = newSpeed;
        analytics(12, x -> x.f0(new PlaybackParameters(newSpeed)));
        // The queued flag 12 event does nothing, so Player listeners never get
        // onPlaybackParametersChanged here, unlike ExoPlayer; only the analytics listeners hear of
        // the new speed.
        listeners.queueEvent(12, o -> { });
        schedule();
        flush();
    }

    public final void setRepeatMode(int mode) {
        repeatMode = mode;
        send(8, x -> x.onRepeatModeChanged(mode));
        flush();
    }

    /**
     * Seek parameters are dropped, so a seek goes to the asked position, clamped to 0 and the
     * duration.
     */
    public final void setSeekParameters(SeekParameters parameters) {
    }

    // ---- items ----
    public final void setMediaItems(List entries, boolean resetPosition) {
        setPlaylist(entries, resetPosition);
    }

    public final void setMediaSources(List sources, boolean resetPosition) {
        List<MediaItem> all = new ArrayList<>();
        for (Object source : sources) {
            all.addAll(((BaseMediaSource) source).items);
        }
        setPlaylist(all, resetPosition);
    }

    private void setPlaylist(List entries, boolean resetPosition) {
        items.clear();
        for (Object entry : entries) {
            items.add((MediaItem) entry);
        }
        if (resetPosition || index >= items.size()) {
            index = 0;
            basePosition = 0L;
        }
        baseTime = SystemClock.uptimeMillis();
        loadItem();
        if (!items.isEmpty()) {
            MediaItem item = items.get(index);
            send(1, x -> x.onMediaItemTransition(item, 3));
        } else if (state != STATE_IDLE) {
            setState(STATE_ENDED);
        }
        schedule();
        flush();
    }

    // ---- seeking ----
    /** seekTo(command, position) in the current item. */
    public final void seekTo(int command, long position) {
        seekTo(index, position, false);
    }

    /** seekTo(itemIndex, position, isRepeatingCurrentItem). */
    public final void seekTo(int itemIndex, long position, boolean repeatCurrent) {
        if (itemIndex < 0 || (!items.isEmpty() && itemIndex >= items.size())) {
            return;
        }
        boolean newItem = itemIndex != index;
        moveTo(itemIndex, position, 1, newItem ? 2 : -1);
        if (state != STATE_IDLE) {
            buffer();
        }
        schedule();
        flush();
    }

    private void moveTo(int newIndex, long position, int discontinuityReason, int transitionReason) {
        Player.PositionInfo oldPosition = new Player.PositionInfo(index, getCurrentPosition());
        boolean newItem = newIndex != index;
        index = newIndex;
        if (newItem) {
            loadItem();
        }
        basePosition = Math.max(0L, duration == C.TIME_UNSET ? position : Math.min(position, duration));
        baseTime = SystemClock.uptimeMillis();
        Player.PositionInfo newPosition = new Player.PositionInfo(index, basePosition);
        send(11, x -> x.G(discontinuityReason, oldPosition, newPosition));
        if (transitionReason >= 0 && index < items.size()) {
            MediaItem item = items.get(index);
            send(1, x -> x.onMediaItemTransition(item, transitionReason));
        }
    }

    /** End of the current item: move on as the repeat mode says, else ENDED. */
    private void onItemEnd() {
        if (state != STATE_READY || duration == C.TIME_UNSET || getCurrentPosition() < duration) {
            schedule();
            return;
        }
        if (repeatMode == 1) {
            moveTo(index, 0L, 0, 0);
        } else if (index + 1 < items.size()) {
            moveTo(index + 1, 0L, 0, 1);
        } else if (repeatMode == 2) {
            moveTo(0, 0L, 0, 1);
        } else {
            setState(STATE_ENDED);
        }
        schedule();
        flush();
    }

    // ---- queries ----
    /** getCurrentPosition: advances with the main looper's clock while playing. */
    public final long getCurrentPosition() {
        long position = basePosition;
        if (isPlaying()) {
            position += (long) ((SystemClock.uptimeMillis() - baseTime) * speed);
        }
        return duration == C.TIME_UNSET ? position : Math.min(position, duration);
    }

    public final long getDuration() {
        return duration;
    }

    public final int getCurrentMediaItemIndex() {
        return index;
    }

    public final boolean isPlaying() {
        return state == STATE_READY && playWhenReady;
    }

    public final boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public final int getPlaybackState() {
        return state;
    }

    // ---- listeners and plumbing ----
    public final void removeListener(Object listener) {
        listeners.remove(listener);
    }

    public final void verifyApplicationThread() {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** Renderer messages: the stand-in builds no renderers, so there is no one to receive them. */
    public final void sendRendererMessage(int trackType, Object payload, int messageType) {
    }

    private void buffer() {
        setState(items.isEmpty() ? STATE_ENDED : STATE_BUFFERING);
        if (state == STATE_BUFFERING) {
            handler.post(ready);
        }
    }

    private void rebase() {
        basePosition = getCurrentPosition();
        baseTime = SystemClock.uptimeMillis();
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        boolean wasPlaying = isPlaying();
        rebase();
        state = newState;
        send(4, x -> x.C(newState, playWhenReady));
        send(4, x -> x.onPlaybackStateChanged(newState));
        analytics(4, x -> x.e(newState));
        playingChanged(wasPlaying);
    }

    private void playingChanged(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            send(7, x -> x.onIsPlayingChanged(playing));
        }
        schedule();
    }

    /**
     * The end of an item is a timer, not the end of its media: at position 4000 of 10000 and speed
     * 1.5 it fires in ceil(6000 / 1.5) = 4000 ms, and an item with an unset duration never ends,
     * unlike ExoPlayer.
     */
    private void schedule() {
        handler.removeCallbacks(endCheck);
        if (state == STATE_READY && duration != C.TIME_UNSET && !released) {
            long remaining = duration - getCurrentPosition();
            if (isPlaying() || remaining <= 0) {
                handler.postDelayed(endCheck, Math.max(0L, (long) Math.ceil(remaining / speed)));
            }
        }
    }

    /** Duration and video size of the current item, from MediaMetadataRetriever. */
    private void loadItem() {
        duration = C.TIME_UNSET;
        videoFormat = null;
        Uri uri = index < items.size() ? items.get(index).uri() : null;
        if (uri == null) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (length != null) {
                duration = Long.parseLong(length);
            }
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (width != null && height != null) {
                videoFormat = new Format(Integer.parseInt(width), Integer.parseInt(height),
                        rotation == null ? 0 : Integer.parseInt(rotation));
                send(25, x -> x.onVideoSizeChanged(new VideoSize()));
            }
        } catch (RuntimeException e) {
            // Not readable here: the duration stays unset.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void send(int flag, Consumer<Player.Listener> call) {
        listeners.queueEvent(flag, o -> {
            if (o instanceof Player.Listener) {
                call.accept((Player.Listener) o);
            }
        });
    }

    private void analytics(int flag, Consumer<AnalyticsListener> call) {
        analyticsCollector.eventListeners.queueEvent(flag, o -> {
            if (o instanceof AnalyticsListener) {
                call.accept((AnalyticsListener) o);
            }
        });
    }

    private void flush() {
        listeners.flushEvents();
        analyticsCollector.eventListeners.flushEvents();
    }

    /** ExoPlayer.Builder. */
    public static class Builder {
        public final Context context;
        public boolean built;
        public playback.ValueSupplier trackSelectorSupplier;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * ExoPlayer's Builder allows one build and throws on a second; here built is never set, so
         * each call makes a new player.
         */
        public final ExoPlayer build() {
            ExoPlayer player = new ExoPlayer(context);
            if (trackSelectorSupplier != null) {
                player.trackSelector = (DefaultTrackSelector) trackSelectorSupplier.get();
            }
            return player;
        }
    }

    /** ExoPlayer's PlaybackInfo, as far as the code reads it. */
    public static final class PlaybackInfo {
        public long positionUs;
    }
}
