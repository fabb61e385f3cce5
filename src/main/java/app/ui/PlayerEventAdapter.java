package app.ui;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

/**
 * Nearly every callback is a deliberate no-op. Only e(int) does anything, and only when kind is
 * non-zero, in which case owner must be a PlayerController.
 */
public final class PlayerEventAdapter implements v4.c_2 {
    public final int kind;
    public final Object owner;

    public PlayerEventAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // v4.c_2
    public final void A() {
    }

    @Override // v4.c_2
    public final void B() {
    }

    @Override // v4.c_2
    public final void C() {
    }

    @Override // v4.c_2
    public final void D() {
    }

    @Override // v4.c_2
    public final void E() {
    }

    @Override // v4.c_2
    public final void F() {
    }

    @Override // v4.c_2
    public final void G() {
    }

    @Override // v4.c_2
    public final void H(v4.b_2 eventTime, x5.c0_2 loadData) {
    }

    @Override // v4.c_2
    public final void I() {
    }

    @Override // v4.c_2
    public final void J() {
    }

    @Override // v4.c_2
    public final void K() {
    }

    @Override // v4.c_2
    public final void L() {
    }

    @Override // v4.c_2
    public final void M() {
    }

    @Override // v4.c_2
    public final void N() {
    }

    @Override // v4.c_2
    public final void O() {
    }

    @Override // v4.c_2
    public final void P() {
    }

    @Override // v4.c_2
    public final void Q() {
    }

    @Override // v4.c_2
    public final void R() {
    }

    @Override // v4.c_2
    public final void S() {
    }

    @Override // v4.c_2
    public final void T() {
    }

    @Override // v4.c_2
    public final void U(x5.c0_2 loadData) {
    }

    @Override // v4.c_2
    public final void V() {
    }

    @Override // v4.c_2
    public final void W() {
    }

    @Override // v4.c_2
    public final void X() {
    }

    @Override // v4.c_2
    public final void Y() {
    }

    @Override // v4.c_2
    public final void Z() {
    }

    @Override // v4.c_2
    public final void a(w6.a0_2 videoSize) {
    }

    @Override // v4.c_2
    public final void a0() {
    }

    @Override // v4.c_2
    public final void b() {
    }

    @Override // v4.c_2
    public final void b0() {
    }

    @Override // v4.c_2
    public final void c() {
    }

    @Override // v4.c_2
    public final void c0() {
    }

    @Override // v4.c_2
    public final void d() {
    }

    @Override // v4.c_2
    public final void d0() {
    }

    /**
     * Reacts only to playback state 4; kind 0 ignores every state.
     */
    @Override // v4.c_2
    public final void e(int playbackState) {
        switch (this.kind) {
            case 0:
                return;
            default:
                if (playbackState == ExoPlayer.STATE_ENDED) {
                    PlayerController controller = (PlayerController) this.owner;
                    // With repeat on, the current item at savedWindowIndex restarts from 0 and j()
                    // runs.
                    if (controller.repeatSwitch.isChecked()) {
                        controller.player.seekTo(controller.savedIndex, 0L, false);
                        controller.player.play();
                        return;
                    } else if (controller.action().equals("video") || controller.action().equals("audios") || controller.action().equals("notification")) {
                        controller.player.seekTo(controller.savedIndex, 0L, false);
                        // On the last item, playlistIndex is reset to -1 before playNext, so
                        // advancing wraps to the start of the list.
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

    @Override // v4.c_2
    public final void e0() {
    }

    @Override // v4.c_2
    public final void f() {
    }

    @Override // v4.c_2
    public final void f0(PlaybackParameters params) {
    }

    @Override // v4.c_2
    public final void g() {
    }

    @Override // v4.c_2
    public final void g0() {
    }

    @Override // v4.c_2
    public final void h() {
    }

    @Override // v4.c_2
    public final void h0() {
    }

    @Override // v4.c_2
    public final void i() {
    }

    @Override // v4.c_2
    public final void i0(v4.b_2 eventTime, int i, long j) {
    }

    @Override // v4.c_2
    public final void j(int i) {
    }

    @Override // v4.c_2
    public final void j0() {
    }

    @Override // v4.c_2
    public final void k() {
    }

    @Override // v4.c_2
    public final void k0() {
    }

    @Override // v4.c_2
    public final void l() {
    }

    @Override // v4.c_2
    public final void l0() {
    }

    @Override // v4.c_2
    public final void m() {
    }

    @Override // v4.c_2
    public final void m0() {
    }

    @Override // v4.c_2
    public final void n() {
    }

    @Override // v4.c_2
    public final void n0() {
    }

    @Override // v4.c_2
    public final void o() {
    }

    @Override // v4.c_2
    public final void o0() {
    }

    @Override // v4.c_2
    public final void p() {
    }

    @Override // v4.c_2
    public final void p0() {
    }

    @Override // v4.c_2
    public final void q() {
    }

    @Override // v4.c_2
    public final void q0() {
    }

    @Override // v4.c_2
    public final void r() {
    }

    @Override // v4.c_2
    public final void s() {
    }

    @Override // v4.c_2
    public final void t() {
    }

    @Override // v4.c_2
    public final void u(y4.f_2 counters) {
    }

    @Override // v4.c_2
    public final void v() {
    }

    @Override // v4.c_2
    public final void w(Player player, x3.b_2 events) {
    }

    @Override // v4.c_2
    public final void x() {
    }

    @Override // v4.c_2
    public final void y() {
    }

    @Override // v4.c_2
    public final void z() {
    }
}
