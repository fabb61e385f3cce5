// Stands in for ExoPlayer's AnalyticsListener with its EventTime and Events; every callback defaults to doing nothing.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Most callbacks here take no arguments, unlike ExoPlayer's AnalyticsListener, whose callbacks
 * receive an EventTime along with the event's data.
 */
public interface AnalyticsListener {
    default void A() {}
    default void B() {}
    default void C() {}
    default void D() {}
    default void E() {}
    default void F() {}
    default void G() {}
    default void H(AnalyticsListener.EventTime eventTime, MediaLoadData loadData) {}
    default void I() {}
    default void J() {}
    default void K() {}
    default void L() {}
    default void M() {}
    default void N() {}
    default void O() {}
    default void P() {}
    default void Q() {}
    default void R() {}
    default void S() {}
    default void T() {}
    default void U(MediaLoadData loadData) {}
    default void V() {}
    default void W() {}
    default void X() {}
    default void Y() {}
    default void Z() {}
    default void a(VideoSize videoSize) {}
    default void a0() {}
    default void b() {}
    default void b0() {}
    default void c() {}
    default void c0() {}
    default void d() {}
    default void d0() {}
    /** Playback state changed. */
    default void e(int playbackState) {}
    default void e0() {}
    default void f() {}
    /** Playback parameters changed. */
    default void f0(PlaybackParameters params) {}
    default void g() {}
    default void g0() {}
    default void h() {}
    default void h0() {}
    default void i() {}
    default void i0(AnalyticsListener.EventTime eventTime, int i, long j) {}
    default void j(int i) {}
    default void j0() {}
    default void k() {}
    default void k0() {}
    default void l() {}
    default void l0() {}
    default void m() {}
    default void m0() {}
    default void n() {}
    default void n0() {}
    default void o() {}
    default void o0() {}
    default void p() {}
    default void p0() {}
    default void q() {}
    default void q0() {}
    default void r() {}
    default void s() {}
    default void t() {}
    default void u(DecoderCounters counters) {}
    default void v() {}
    default void w(Player player, AnalyticsListener.Events events) {}
    default void x() {}
    default void y() {}
    default void z() {}

    /** AnalyticsListener.EventTime (a value the code only passes on). */
    final class EventTime {
    }

    /** AnalyticsListener.Events (a value the code only passes on). */
    final class Events {
    }
}
