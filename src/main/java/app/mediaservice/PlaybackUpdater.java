/*
 * Runs one of two jobs on a MainService, chosen by mode. Mode 0 counts down the sleep timer and
 * pauses the player at zero. Any other mode writes the player's duration into the bundle held by
 * mediaQueue, sets that bundle as the media session's metadata and reposts itself to mainHandler.
 */
package app.mediaservice;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.k_2;
import android.support.v4.media.session.p_2;

import androidx.collection.ArrayMap;
import app.delegate.MultiDelegate;
import com.google.android.exoplayer2.ExoPlayer;
import com.video.go.Services.MainService;

public final class PlaybackUpdater implements Runnable {
    public final int mode;
    public final MainService service;

    public PlaybackUpdater(final MainService service, final int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                if (this.service.sleepTimerOn) {
                    // Each pass with time left schedules sleepRunnable one second later and
                    // subtracts one; from 2 the passes leave 1 and then 0, and the next pass that
                    // finds 0 ends the timer.
                    if (this.service.sleepSecondsLeft > 0) {
                        this.service.delayHandler.postDelayed(this.service.sleepRunnable, 1000L);
                        this.service.sleepSecondsLeft -= 1;
                    } else {
                        this.service.sleepTimerOn = false;
                        this.service.sleepSecondsLeft = 0;
                        // The saved sleep state is reset to 0 seconds and off before the player
                        // pauses.
                        MessagingPrefs.getInstance(this.service).setSleepNotification(0, false);
                        final ExoPlayer playerRef = this.service.player;
                        if (playerRef != null) {
                            playerRef.pause();
                        }
                    }
                } else {
                    this.service.sleepSecondsLeft = 0;
                }
                break;
            }
            default: {
                // Metadata is updated only once the player knows the duration; TIME_UNSET means it
                // is not yet known.
                if (this.service.player.getDuration() != com.google.android.exoplayer2.C.TIME_UNSET) {
                    final MultiDelegate queue = this.service.mediaQueue;
                    final long duration = this.service.player.getDuration();
                    queue.getClass();
                    final ArrayMap keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE;
                    // The duration key is refused when it is registered with a type other than 0.
                    if (keyTypes.containsKey("android.media.metadata.DURATION") && ((Integer) keyTypes.getOrDefault("android.media.metadata.DURATION", null)).intValue() != 0) {
                        throw new IllegalArgumentException("The android.media.metadata.DURATION key cannot be used to put a long");
                    }
                    ((Bundle) queue.target).putLong("android.media.metadata.DURATION", duration);
                    final k_2 mediaSession = MainService.mediaSession;
                    final MultiDelegate mediaQueue = this.service.mediaQueue;
                    mediaQueue.getClass();
                    final MediaMetadataCompat metadata = new MediaMetadataCompat((Bundle) mediaQueue.target);
                    ((p_2) mediaSession.D).setMetadata(metadata);
                }
                // The runnable reposts itself whether or not the duration was known, with no delay
                // between passes.
                this.service.mainHandler.post(this);
            }
        }
    }
}
