// Stands in for ExoPlayer's Player interface (as analytics listeners receive it) with its Listener, Events, Commands and PositionInfo.
package com.google.android.exoplayer2;

import android.util.SparseBooleanArray;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;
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
        default void onMetadata(Metadata metadata) {}
        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}
        default void J(boolean value) {}
        default void onSurfaceSizeChanged(int width, int height) {}
        default void onPlayerError(PlaybackException error) {}
        default void onRenderedFirstFrame() {}
        /** Events of one round. */
        default void N(Events events) {}
        default void onCues(CueGroup cues) {}
        default void onAvailableCommandsChanged(Commands commands) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onVideoSizeChanged(VideoSize videoSize) {}
        default void b() {}
        default void d() {}
        default void onPlaybackStateChanged(int state) {}
        default void g(int value) {}
        default void onRepeatModeChanged(int repeatMode) {}
        default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}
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
