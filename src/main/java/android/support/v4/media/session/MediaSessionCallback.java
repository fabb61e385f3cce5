package android.support.v4.media.session;

import com.google.android.exoplayer2.ExoPlayer;
import com.video.go.Services.MainService;


/**
 * MainService's media session callback: the media buttons and notification actions drive its
 * player. Previous restarts the item unless it is within its first 3 s and has one before it.
 */
public final class MediaSessionCallback extends k_2.Callback {
    public final MainService service;

    public MediaSessionCallback(MainService service) {
        this.service = service;
    }

    @Override
    public void onPlay() {
        service.player.play();
    }

    @Override
    public void onPause() {
        service.player.pause();
    }

    @Override
    public void onSkipToNext() {
        ExoPlayer player = service.player;
        if (player.getCurrentMediaItemIndex() + 1 < service.playlistItems.size()) {
            player.seekTo(player.getCurrentMediaItemIndex() + 1, 0L, false);
        }
    }

    @Override
    public void onSkipToPrevious() {
        ExoPlayer player = service.player;
        int index = player.getCurrentMediaItemIndex();
        if (player.getCurrentPosition() <= 3000L && index > 0) {
            index--;
        }
        player.seekTo(index, 0L, false);
    }

    @Override
    public void onSeekTo(long position) {
        service.player.seekTo(service.player.getCurrentMediaItemIndex(), position, false);
    }
}
