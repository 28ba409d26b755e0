/*
 * Declares the package-private types that SwitchTask2's kinds compile against, grouped by kind.
 * Most methods are a single throw of the exception that SwitchTask2Stub.missing builds, so any
 * caller that reaches one fails at once with the member's name in the message. Few members do
 * more: wl1.a compares two longs, e93.f throws IllegalStateException, SyncState2 keeps its last
 * constructor argument, and b10 keeps its first and third. Fields have no initializers, so they
 * read null, 0 or false until assigned.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/*
 * Stand-in: the thinnest classes under the shrunk names that SwitchTask2's kinds use and that no
 * first-commit file or served package holds. Only kinds 14 (the channel management's question before a
 * group is deleted) and 17 (a playlist's delete) have callers; the other kinds' types (Compose's
 * slot-table writer and anchors, composer fields, bring-into-view node, MutableVector) are here so the
 * file compiles, and what they would do is not in the first commit.
 */
final class SwitchTask2Stub {
    /**
     * Returns the exception instead of throwing it. Call sites write throw
     * SwitchTask2Stub.missing(...), which Java accepts as the end of a non-void method with no
     * return. The message is the given name followed by a fixed suffix.
     */
    static UnsupportedOperationException missing(String what) {
        return new UnsupportedOperationException(what + " is not in the first commit");
    }
}

/* Kind 0. */
final class LazyQuickViewViewPager { void a() { throw SwitchTask2Stub.missing("LazyQuickViewViewPager.a"); } }
/**
 * Adds nothing to AtomicInteger, so it behaves exactly like one.
 */
final class gh extends AtomicInteger {}

/* Kind 1: the bring-into-view node and its bounds. */
final class sp {
    h50 B;
    /**
     * Static, so the node comes in as an argument. It throws before reading any argument.
     */
    static d43 D0(sp node, wg2 coordinates, y5 bounds) { throw SwitchTask2Stub.missing("sp.D0"); }
}
final class y5 {}
/**
 * Exact equality of the two longs, with no tolerance or masking.
 */
final class wl1 { static boolean a(long first, long second) { return first == second; } }

/* Kind 2. */
final class bu { TrustResult b; }
final class xb1 { List a() { throw SwitchTask2Stub.missing("xb1.a"); } }
/**
 * h has the type n4 itself, so instances can link into a chain. d holds an untyped value.
 */
final class n4 { n4 h; Object d; }

/* Kind 3: the bring-into-view node's queue (a MutableVector of requests). */
final class h50 {
    long I;
    lp G;
    boolean H;
    e50.Slot F;
    long E0() { throw SwitchTask2Stub.missing("h50.E0"); }
    long H0(d43 bounds, long size, long offset) { throw SwitchTask2Stub.missing("h50.H0"); }
    Object D0(vp bounds, long size) { throw SwitchTask2Stub.missing("h50.D0"); }
    /**
     * Takes the node as its first argument instead of running on an instance. Like h50's other
     * methods, it throws on every call.
     */
    static boolean F0(h50 node, d43 bounds, long offset, long size, int defaults) { throw SwitchTask2Stub.missing("h50.F0"); }
}
final class lp { xd2 a; }
final class xd2 {
    int p;
    /**
     * n is an untyped array, and nothing here ties p to its length.
     */
    Object[] n;
    Object k(int index) { throw SwitchTask2Stub.missing("xd2.k"); }
}
final class e50 {
    Slot a;
    Slot b;
    /**
     * Static nested class, so h50's field names it as e50.Slot without needing an e50 instance.
     */
    static final class Slot {
        Object b() { throw SwitchTask2Stub.missing("e50.Slot.b"); }
        void j(Object value) { throw SwitchTask2Stub.missing("e50.Slot.j"); }
    }
}
/**
 * Always throws IllegalStateException with the given message, so despite its void type it never
 * returns normally.
 */
final class e93 { static void f(String message) { throw new IllegalStateException(message); } }
final class vp {}

/* Kind 4-6: a profile (its PIN in d) and the seek launched in the view-model scope. */
final class SyncState2 {
    String d;
    /**
     * d receives the last argument, and the constructor stores nothing else.
     */
    SyncState2(int id, long created, String name, String avatar, String pin) { this.d = pin; }
}
final class SeekJob implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    SeekJob(PlayerViewModel viewModel, SyncState2 state, Object completion, byte kind) {}
    /**
     * Every invoke throws, whatever scope and continuation are passed.
     */
    @Override public Object invoke(Object scope, Object continuation) { throw SwitchTask2Stub.missing("SeekJob"); }
}

/* Kind 8. */
final class mb { void a(String text) { throw SwitchTask2Stub.missing("mb.a"); } }

/* Kind 10: the composer's slot-table fields. */
final class ComposerFields {
    k10 M;
    qk3 G;
    int[] o;
    wc2 v;
    void C(Object first, Object second) { throw SwitchTask2Stub.missing("ComposerFields.C"); }
}
final class k10 { cu b; boolean e; }
final class cu {}
final class qk3 {}
final class wc2 {}
final class sb2 {}

/* Kind 11. */
final class ChannelSource { Inner e; static final class Inner { Object e; }
    // s5c (DefaultStyles): the saver that rememberStyle keeps the state through.
    static Function1Key saver = new Function1Key();

    // s5d (ResumeContinuation, its frame): the suspend step it resumes; its body is not in the first commit.
    Object process(Object first, Object second, kotlin.coroutines.Continuation<Object> continuation) {
        // Throws directly with its own message instead of going through SwitchTask2Stub.missing.
        // The trailing Continuation parameter is the JVM form of a suspend function.
        throw new UnsupportedOperationException("ChannelSource.process: its body is not in the first commit");
    }
}
final class rh0 { Object getValue() { throw SwitchTask2Stub.missing("rh0.getValue"); } }
final class xt1 { Object getValue() { throw SwitchTask2Stub.missing("xt1.getValue"); } }
final class nu1 {}
final class rl1 {}
final class n8 { n8(rl1 first, nu1 second) {} }
/**
 * Neither ou1 nor n8 keeps its constructor arguments.
 */
final class ou1 { ou1(ChannelSource source, nu1 value, ClickHandler handler, n8 pair) {} }

/* Kind 12: a scatter map of holders per key. */
final class e12 { qd2 z; }
/**
 * Created once when the class loads and shared. Its length is zero, so no element can ever be
 * written.
 */
final class tb3 { static long[] a = new long[0]; }
final class qd2 {
    Object g(Object key) { throw SwitchTask2Stub.missing("qd2.g"); }
    void m(Object key, Object value) { throw SwitchTask2Stub.missing("qd2.m"); }
}
/**
 * The owner argument is not kept, and n starts false.
 */
final class c12 { boolean n; c12(e12 owner) {} }
final class fe1 {}

/* Kind 15: a node's shared layout state. */
final class wg2 {
    /**
     * One y73 is created when wg2 loads and shared by every wg2.
     */
    static y73 j0 = new y73();
    y73.Source W;
    boolean Z;
    d43 Y;
    d43 X;
    boolean a0;
    Owner H;
    static final class Owner { void G() { throw SwitchTask2Stub.missing("wg2.Owner.G"); } }
}
final class y73 {
    Source w;
    boolean x;
    Object y;
    Object B;
    Object A;
    JsonUtils D;
    /**
     * Nested like e50.Slot; a returns a JsonUtils but throws on every call.
     */
    static final class Source { JsonUtils a(Object first, Object second, Object third) { throw SwitchTask2Stub.missing("y73.Source.a"); } }
}
final class e53 { boolean n; }
final class sl1 { float a; float b; float c; float d; }

/* Kind 16: the slot-table writer and its anchors. */
final class a91 {}
final class uk3 {
    int t;
    void a(int amount) { throw SwitchTask2Stub.missing("uk3.a"); }
    int c(a91 anchor) { throw SwitchTask2Stub.missing("uk3.c"); }
}
/**
 * a gets first and b gets key; second is not stored.
 */
final class b10 { Object a; Integer b; b10(Object first, Object second, Integer key) { this.a = first; this.b = key; } }
final class hl2 {
    List d(Integer key) { throw SwitchTask2Stub.missing("hl2.d"); }
    Object h() { throw SwitchTask2Stub.missing("hl2.h"); }
}
/**
 * Keeps neither argument.
 */
final class z00 { z00(List groups, Object context) {} }

/* The default kind: a view's attach listener and observer. */
abstract class x extends View { x(Context context) { super(context); } }
/**
 * Abstract without either listener method, so any concrete subclass must write both
 * onViewAttachedToWindow and onViewDetachedFromWindow.
 */
abstract class k8 implements View.OnAttachStateChangeListener {}
/**
 * Owner's a is a raw Set with no initializer, so it is null until assigned.
 */
final class ea4 { static final class Owner { java.util.Set a; } }
