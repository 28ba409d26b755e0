/*
 * Types used to search a composition for scrollable areas and answer Android scroll capture. A
 * growable vector, filled through a bound function reference, collects candidates. Selector
 * lambdas combined through compareBy order the candidates by depth and viewport height. Rounding
 * and root-finding helpers turn float layout boxes into integer bounds, and a callback class
 * implements Android's ScrollCaptureCallback over a chosen node. ScopeRef wraps a coroutine
 * context, CoreHelpers wraps Kotlin's compareBy and kotlinx's coroutineScope, and SessionIds
 * returns the platform's empty log session id.
 */
package unnamed;

import android.graphics.Rect;
import android.os.CancellationSignal;
import android.view.ScrollCaptureSession;
import java.util.function.Consumer;

/*
 * Stand-in: the thinnest classes under the names ScrollCaptureHelper uses for Compose's scroll
 * capture (its host view, semantics owner, candidates, layout coordinates, rects and the capture
 * callback) and for media3's empty log session id. The UI stand-in keeps no semantics tree, so it
 * finds no scroll-capture candidate; nothing calls captureScroll.
 */
abstract class HostView extends android.view.View {
    HostView(android.content.Context context) {
        super(context);
    }
}

/** A semantics owner: its root semantics node. */
abstract class SemanticsOwnerRef {
    abstract Object root();
}

/** The coroutine context of the host view. */
interface CoroutineContextRef extends kotlin.coroutines.CoroutineContext {}

/** A coroutine scope on a given context. */
final class ScopeRef implements kotlinx.coroutines.CoroutineScope {
    /**
     * getCoroutineContext returns this context as it is, so the scope's job and dispatcher are
     * whatever the context holds.
     */
    final kotlin.coroutines.CoroutineContext context;

    ScopeRef(kotlin.coroutines.CoroutineContext context) {
        this.context = context;
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return context;
    }
}

/** Compose's MutableVector as ScrollCaptureHelper fills it: its content array and size. */
final class MutableVectorRef {
    /**
     * Only the first size slots of content hold added elements; slots beyond size are not part of
     * the vector.
     */
    Object[] content;
    int size;

    MutableVectorRef(Object[] content) {
        this.content = content;
    }

    /**
     * Doubles the array when it is full, starting at 1 for an empty array, so capacity grows 0 → 1
     * → 2 → 4 → 8. It always returns true, which lets it stand as the Boolean-returning add that
     * candidates::add refers to.
     */
    boolean add(Object element) {
        if (size == content.length) {
            content = java.util.Arrays.copyOf(content, Math.max(1, size * 2));
        }
        content[size++] = element;
        return true;
    }
}

/** Kotlin's function reference to MutableVectorRef.add (candidates::add). */
final class FunctionReference1 extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    /**
     * The arity, bound receiver, owner class, name, signature and flags go unchanged to Kotlin's
     * FunctionReferenceImpl.
     */
    FunctionReference1(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object element) {
        // The bound receiver must be a MutableVectorRef or the cast throws. The Boolean from add
        // is returned boxed.
        return ((MutableVectorRef) receiver).add(element);
    }
}

/** A scroll-capture candidate: its semantics node, depth, viewport bounds and coordinates. */
final class ScrollCandidate {
    /**
     * The kind 9 selector reads depth, and the kind 10 selector needs viewportBounds to be
     * non-null.
     */
    Object semanticsNode;
    int depth;
    IntBounds viewportBounds;
    LayoutCoordinatesRef coordinates;
}

/** Compose's visitScrollCaptureCandidates: the UI stand-in keeps no semantics tree, so it finds none. */
final class ScrollFinder {
    static void collect(Object root, int depth, kotlin.jvm.functions.Function1 onCandidate) {
    }
}

/** The selectors of candidates: kind 9 the depth, kind 10 the viewport's height. */
final class SelectorLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Only 9 selects the depth; every other kind selects the height.
     */
    final byte kind;

    SelectorLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p) {
        ScrollCandidate candidate = (ScrollCandidate) p;
        // The height is bottom minus top, so bounds with top 100 and bottom 640 give 540. Both
        // branches return a boxed Integer.
        return kind == 9 ? candidate.depth : candidate.viewportBounds.bottom - candidate.viewportBounds.top;
    }
}

/** Kotlin's compareBy over several selectors. */
final class ChainedComparator implements java.util.Comparator {
    final java.util.Comparator inner;

    ChainedComparator(java.util.Comparator inner) {
        this.inner = inner;
    }

    @Override
    public int compare(Object a, Object b) {
        return inner.compare(a, b);
    }
}

/** Kotlin's compareBy and kotlinx's scope helpers under the names ScrollCaptureHelper and PointerGestureHandler call. */
final class CoreHelpers {
    /**
     * compareBy applies the selectors in order and the first one whose values differ decides,
     * ascending, with nulls first. So compareByAll(depth, height) sorts by depth and breaks ties
     * by viewport height.
     */
    static ChainedComparator compareByAll(kotlin.jvm.functions.Function1... selectors) {
        return new ChainedComparator(kotlin.comparisons.ComparisonsKt.compareBy(selectors));
    }

    /**
     * Each call wraps the same context in a new ScopeRef.
     */
    static ScopeRef scopeOf(kotlin.coroutines.CoroutineContext context) {
        return new ScopeRef(context);
    }

    /* PointerGestureHandler: kotlinx's coroutineScope. */
    static Object runInScope(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        // Suspends until block and every child it launches have finished. A failing child cancels
        // the others, and the failure is rethrown from here.
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }
}

final class RectUtil {
    static IntBounds roundToBounds(FloatRect r) {
        // Math.round rounds each edge on its own with halves going up, so 10.5 becomes 11 and -0.5
        // becomes 0. A width can therefore shift by one.
        return new IntBounds(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }
}

/** Layout coordinates: the parent, and the bounding box of other coordinates in these. */
interface LayoutCoordinatesRef {
    /**
     * Returns null at the top of the tree, which ends the walk in LayoutUtil.findRoot.
     */
    LayoutCoordinatesRef getParentLayoutCoordinates();

    FloatRect boundingBoxOf(LayoutCoordinatesRef coordinates, boolean clipBounds);
}

final class LayoutUtil {
    /**
     * Follows parents until getParentLayoutCoordinates returns null and returns the last non-null
     * one. Coordinates that have no parent are their own root.
     */
    static LayoutCoordinatesRef findRoot(LayoutCoordinatesRef coordinates) {
        LayoutCoordinatesRef root = coordinates;
        for (LayoutCoordinatesRef p = coordinates.getParentLayoutCoordinates(); p != null; p = p.getParentLayoutCoordinates()) {
            root = p;
        }
        return root;
    }
}

/** Compose's scroll-capture callback; the UI stand-in draws no scrolled content to capture. */
final class ScrollCaptureCallbackImpl implements android.view.ScrollCaptureCallback {
    final Object node;
    final IntBounds viewport;
    final ScopeRef scope;
    final ScrollCaptureHelper owner;
    final HostView view;

    ScrollCaptureCallbackImpl(Object node, IntBounds viewport, ScopeRef scope, ScrollCaptureHelper owner, HostView view) {
        this.node = node;
        this.viewport = viewport;
        this.scope = scope;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onScrollCaptureSearch(CancellationSignal signal, Consumer<Rect> onReady) {
        throw new UnsupportedOperationException("scroll capture: its body is not in the first commit");
    }

    @Override
    public void onScrollCaptureStart(ScrollCaptureSession session, CancellationSignal signal, Runnable onReady) {
        throw new UnsupportedOperationException("scroll capture: its body is not in the first commit");
    }

    @Override
    public void onScrollCaptureImageRequest(ScrollCaptureSession session, CancellationSignal signal, Rect captureArea, Consumer<Rect> onComplete) {
        throw new UnsupportedOperationException("scroll capture: its body is not in the first commit");
    }

    @Override
    public void onScrollCaptureEnd(Runnable onReady) {
        throw new UnsupportedOperationException("scroll capture: its body is not in the first commit");
    }
}

/** media3's empty log session id (PlayerId's LogSessionId.LOG_SESSION_ID_NONE). */
final class SessionIds {
    /**
     * LogSessionId exists on the platform only from API level 31, so this is reachable only on
     * such devices.
     */
    static android.media.metrics.LogSessionId none() {
        return android.media.metrics.LogSessionId.LOG_SESSION_ID_NONE;
    }
}
