// Stands in for ExoPlayer's Player.Listener; every callback defaults to doing nothing.
package u4;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.audio.AudioAttributes;
import java.util.List;

public interface e2_2 {
    default void A(List cues) {}
    default void B(r_2 error) {}
    /** Playback state with playWhenReady. */
    default void C(int state, boolean playWhenReady) {}
    default void D(int reason, boolean playWhenReady) {}
    default void E(AudioAttributes attributes) {}
    /** Position discontinuity: reason, old and new position. */
    default void G(int reason, f2 oldPosition, f2 newPosition) {}
    default void H(n5.b_2 metadata) {}
    default void I(i1_2 mediaMetadata) {}
    default void J(boolean value) {}
    default void K(int width, int height) {}
    /** Player error. */
    default void L(r_2 error) {}
    default void M() {}
    /** Events of one round. */
    default void N(d2_2 events) {}
    default void O(i6.c_2 cues) {}
    default void P(c2_2 commands) {}
    /** isPlaying changed. */
    default void R(boolean isPlaying) {}
    default void a(w6.a0_2 videoSize) {}
    default void b() {}
    default void d() {}
    /** Playback state changed. */
    default void e(int state) {}
    default void g(int value) {}
    /** Repeat mode changed. */
    default void j(int repeatMode) {}
    default void r(s6.y_2 parameters) {}
    /** Media item transition. */
    default void t(MediaItem item, int reason) {}
    default void u(int value) {}
    default void v(q_2 deviceInfo) {}
    default void w(boolean value) {}
    default void x(z1_2 value) {}
    default void y(boolean value) {}
    default void z(w2_2 tracks) {}
}
