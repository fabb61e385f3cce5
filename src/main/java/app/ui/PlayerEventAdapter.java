/*
 * Analytics listener that reacts only to the end of playback, for a PlayerController owner.
 * Depending on the repeat switch and the controller's action(), it either restarts the current
 * item or advances the playlist. It works through the controller's savedIndex, position and static
 * playlist, and calls playNext() to move on. Every other callback here has an empty body, and kind
 * 0 makes e(int) a no-op as well.
 */
package app.ui;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Nearly every callback is a deliberate no-op. Only e(int) does anything, and only when kind is
 * non-zero, in which case owner must be a PlayerController.
 */
public final class PlayerEventAdapter implements AnalyticsListener {
    /**
     * Selects behaviour in e(int): 0 ignores every event, and any other value enables
     * end-of-playback handling.
     */
    public final int kind;
    /**
     * Untyped, so kind 0 can be built with any owner. For non-zero kind it is cast to
     * PlayerController on each ended event, so an owner of another type fails there with
     * ClassCastException.
     */
    public final Object owner;

    public PlayerEventAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // AnalyticsListener
    public final void A() {
    }

    @Override // AnalyticsListener
    public final void B() {
    }

    @Override // AnalyticsListener
    public final void C() {
    }

    @Override // AnalyticsListener
    public final void D() {
    }

    @Override // AnalyticsListener
    public final void E() {
    }

    @Override // AnalyticsListener
    public final void F() {
    }

    @Override // AnalyticsListener
    public final void G() {
    }

    @Override // AnalyticsListener
    public final void H(AnalyticsListener.EventTime eventTime, MediaLoadData loadData) {
    }

    @Override // AnalyticsListener
    public final void I() {
    }

    @Override // AnalyticsListener
    public final void J() {
    }

    @Override // AnalyticsListener
    public final void K() {
    }

    @Override // AnalyticsListener
    public final void L() {
    }

    @Override // AnalyticsListener
    public final void M() {
    }

    @Override // AnalyticsListener
    public final void N() {
    }

    @Override // AnalyticsListener
    public final void O() {
    }

    @Override // AnalyticsListener
    public final void P() {
    }

    @Override // AnalyticsListener
    public final void Q() {
    }

    @Override // AnalyticsListener
    public final void R() {
    }

    @Override // AnalyticsListener
    public final void S() {
    }

    @Override // AnalyticsListener
    public final void T() {
    }

    @Override // AnalyticsListener
    public final void U(MediaLoadData loadData) {
    }

    @Override // AnalyticsListener
    public final void V() {
    }

    @Override // AnalyticsListener
    public final void W() {
    }

    @Override // AnalyticsListener
    public final void X() {
    }

    @Override // AnalyticsListener
    public final void Y() {
    }

    @Override // AnalyticsListener
    public final void Z() {
    }

    @Override // AnalyticsListener
    public final void a(VideoSize videoSize) {
    }

    @Override // AnalyticsListener
    public final void a0() {
    }

    @Override // AnalyticsListener
    public final void b() {
    }

    @Override // AnalyticsListener
    public final void b0() {
    }

    @Override // AnalyticsListener
    public final void c() {
    }

    @Override // AnalyticsListener
    public final void c0() {
    }

    @Override // AnalyticsListener
    public final void d() {
    }

    @Override // AnalyticsListener
    public final void d0() {
    }

    /**
     * Called with the new playback state; only ExoPlayer.STATE_ENDED leads to work, and every
     * other state falls through to a return.
     */
    @Override // AnalyticsListener
    public final void e(int playbackState) {
        // The switch has a single case, so any kind other than 0, negative values included,
        // behaves the same.
        switch (this.kind) {
            case 0:
                return;
            default:
                if (playbackState == ExoPlayer.STATE_ENDED) {
                    PlayerController controller = (PlayerController) this.owner;
                    // Repeat takes priority over action(). With the switch checked, the item at
                    // savedIndex is replayed from 0 ms and play() is called directly, with no
                    // playlist movement and no action() lookup.
                    if (controller.repeatSwitch.isChecked()) {
                        controller.player.seekTo(controller.savedIndex, 0L, false);
                        controller.player.play();
                        return;
                    } else if (controller.action().equals("video") || controller.action().equals("audios") || controller.action().equals("notification")) {
                        // Unlike the repeat branch, play() is not called after this seek.
                        controller.player.seekTo(controller.savedIndex, 0L, false);
                        // Wraps at the end of the list. With a playlist of 3 and position 2, 2 + 1
                        // >= 3, so position becomes -1 before playNext() runs; with position 1 it
                        // stays 1.
                        if (controller.position + 1 >= PlayerController.playlist.size()) {
                            controller.position = -1;
                        }
                        controller.playNext();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override // AnalyticsListener
    public final void e0() {
    }

    @Override // AnalyticsListener
    public final void f() {
    }

    @Override // AnalyticsListener
    public final void f0(PlaybackParameters params) {
    }

    @Override // AnalyticsListener
    public final void g() {
    }

    @Override // AnalyticsListener
    public final void g0() {
    }

    @Override // AnalyticsListener
    public final void h() {
    }

    @Override // AnalyticsListener
    public final void h0() {
    }

    @Override // AnalyticsListener
    public final void i() {
    }

    @Override // AnalyticsListener
    public final void i0(AnalyticsListener.EventTime eventTime, int i, long j) {
    }

    @Override // AnalyticsListener
    public final void j(int i) {
    }

    @Override // AnalyticsListener
    public final void j0() {
    }

    @Override // AnalyticsListener
    public final void k() {
    }

    @Override // AnalyticsListener
    public final void k0() {
    }

    @Override // AnalyticsListener
    public final void l() {
    }

    @Override // AnalyticsListener
    public final void l0() {
    }

    @Override // AnalyticsListener
    public final void m() {
    }

    @Override // AnalyticsListener
    public final void m0() {
    }

    @Override // AnalyticsListener
    public final void n() {
    }

    @Override // AnalyticsListener
    public final void n0() {
    }

    @Override // AnalyticsListener
    public final void o() {
    }

    @Override // AnalyticsListener
    public final void o0() {
    }

    @Override // AnalyticsListener
    public final void p() {
    }

    @Override // AnalyticsListener
    public final void p0() {
    }

    @Override // AnalyticsListener
    public final void q() {
    }

    @Override // AnalyticsListener
    public final void q0() {
    }

    @Override // AnalyticsListener
    public final void r() {
    }

    @Override // AnalyticsListener
    public final void s() {
    }

    @Override // AnalyticsListener
    public final void t() {
    }

    @Override // AnalyticsListener
    public final void u(DecoderCounters counters) {
    }

    @Override // AnalyticsListener
    public final void v() {
    }

    /**
     * The batched Events are ignored as well, so the end-of-playback check relies solely on
     * e(int).
     */
    @Override // AnalyticsListener
    public final void w(Player player, AnalyticsListener.Events events) {
    }

    @Override // AnalyticsListener
    public final void x() {
    }

    @Override // AnalyticsListener
    public final void y() {
    }

    @Override // AnalyticsListener
    public final void z() {
    }
}
