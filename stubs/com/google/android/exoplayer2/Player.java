// Stands in for ExoPlayer's Player interface (as analytics listeners receive it) with its Listener, Events, Commands and PositionInfo.
package com.google.android.exoplayer2;

import android.util.SparseBooleanArray;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.FlagSet;
import java.util.List;

public interface Player {
    /** Player.Listener; every callback defaults to doing nothing. */
    interface Listener {
        default void onCues(List cues) {}
        default void onPlayerErrorChanged(PlaybackException error) {}
        /** Playback state with playWhenReady. */
        default void C(int state, boolean playWhenReady) {}
        default void D(int reason, boolean playWhenReady) {}
        default void onAudioAttributesChanged(AudioAttributes attributes) {}
        /** Position discontinuity: reason, old and new position. */
        default void G(int reason, PositionInfo oldPosition, PositionInfo newPosition) {}
        default void onMetadata(n5.b_2 metadata) {}
        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}
        default void J(boolean value) {}
        default void onSurfaceSizeChanged(int width, int height) {}
        default void onPlayerError(PlaybackException error) {}
        default void onRenderedFirstFrame() {}
        /** Events of one round. */
        default void N(Events events) {}
        default void onCues(i6.c_2 cues) {}
        default void onAvailableCommandsChanged(Commands commands) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onVideoSizeChanged(w6.a0_2 videoSize) {}
        default void b() {}
        default void d() {}
        default void onPlaybackStateChanged(int state) {}
        default void g(int value) {}
        default void onRepeatModeChanged(int repeatMode) {}
        default void onTrackSelectionParametersChanged(s6.y_2 parameters) {}
        default void onMediaItemTransition(MediaItem item, int reason) {}
        default void u(int value) {}
        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}
        default void w(boolean value) {}
        default void onPlaybackParametersChanged(PlaybackParameters value) {}
        default void y(boolean value) {}
        default void onTracksChanged(Tracks tracks) {}
    }

    /** Player.Events: flags holds the event flags of one listener round. */
    final class Events {
        public final FlagSet flags;

        public Events(SparseBooleanArray flags) {
            this.flags = new FlagSet(flags);
        }
    }

    /** Player.Commands (a value the code only passes on). */
    final class Commands {
    }

    /** Player.PositionInfo. */
    final class PositionInfo {
        public final int mediaItemIndex;
        public final long positionMs;

        public PositionInfo(int mediaItemIndex, long positionMs) {
            this.mediaItemIndex = mediaItemIndex;
            this.positionMs = positionMs;
        }
    }
}
