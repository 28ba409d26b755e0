/*
 * Adapts media3's Player.Listener to a listener with short method names. hu2 inherits every
 * Player.Listener callback and adds its own abstract methods, which any concrete class must
 * implement. Only onPlayerError has a body: it wraps the exception in es0 and hands it to d. The
 * small classes around hu2 carry values or a single method.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

/*
 * Stand-in: media3's Player.Listener under the shrunk names that PlayerEventListener overrides
 * (hu2 and its methods B … z), and the shrunk types of their parameters. Only onPlayerError hands to
 * its shrunk method (d): it is the only one that does something in a listener of kind 0, the
 * player's own (TimeshiftPlayer); which media3 type each of the other names stood for can't be told
 * for certain, so they stay empty declarations.
 */
interface hu2 extends Player.Listener {
    @Override
    default void onPlayerError(PlaybackException error) {
        // media3 calls this on a playback failure; a class that overrides onPlayerError itself
        // bypasses d.
        d(new es0(error));
    }

    void B(g82 manager, int type);
    void C(boolean timeline);
    void E(int reason, int count);
    void F(b14 b);
    void H(boolean isPlaying);
    void a(t94 trackSelection);
    void b(boolean isLoading);
    void c(int state);
    void d(es0 error);
    void g(y92 trackGroups);
    void i(j80 mediaMetadata);
    void j(int reason);
    void k(gu2 events);
    void l(int reason, iu2 oldPosition, iu2 newPosition);
    void m(int state);
    void n(k82 state);
    void o(es0 error);
    void p(s04 cues);
    void q(int repeatMode);
    void r(boolean shuffleModeEnabled);
    void s();
    void t(java.util.List cues);
    void u(int windowIndex, boolean playWhenReady);
    void v(int index, boolean flag);
    void w(float volume);
    void x(xt2 parameters);
    void y(fu2 item);
    void z(int reason);
}

/* media3's PlaybackException as the shrunk listener reads it: n is its error code. */
final class es0 {
    final PlaybackException error;
    final int n;

    es0(PlaybackException error) {
        this.error = error;
        // The error code is copied once at construction; a null error throws NullPointerException
        // here.
        this.n = error.errorCode;
    }
}

final class g82 {
    // SinglePeriodTimeline (media3's MediaItem): a default index it reads
    static final int g = 0;
}
final class b14 {}
final class t94 {}
final class y92 {}
final class j80 {}
final class gu2 {}
final class iu2 {}
final class k82 {
    // SinglePeriodTimeline: media3's MediaMetadata.EMPTY
    static final k82 B = new k82();
}
final class s04 {}
final class xt2 {}
final class fu2 {}

/* The owner that a PlayerEventListener of another kind updates on each event, and its four parts. */
final class ug2 {
    /**
     * The four fields are untyped and null until something assigns them; package-private access
     * limits them to this package.
     */
    Object h;
    Object i;
    Object j;
    Object k;
}
/**
 * Each of these declares a single abstract method, so a Java lambda can implement it.
 */
interface cq3 { void a(); }
interface dq3 { void a(); }
interface pn0 { void f(); }
interface xc1 { void a(); }
