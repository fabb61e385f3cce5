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
        service.player.j();
    }

    @Override
    public void onPause() {
        service.player.i();
    }

    @Override
    public void onSkipToNext() {
        ExoPlayer player = service.player;
        if (player.D() + 1 < service.playlistItems.size()) {
            player.m(player.D() + 1, 0L, false);
        }
    }

    @Override
    public void onSkipToPrevious() {
        ExoPlayer player = service.player;
        int index = player.D();
        if (player.F() <= 3000L && index > 0) {
            index--;
        }
        player.m(index, 0L, false);
    }

    @Override
    public void onSeekTo(long position) {
        service.player.m(service.player.D(), position, false);
    }
}
