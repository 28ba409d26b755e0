/*
 * Finds the scroll container to offer for a platform scroll capture, and keeps either a Boolean
 * state or a log session id in one slot. captureScroll gathers candidates from the semantics tree,
 * sorts them, turns the last one into a ScrollCaptureTarget and hands that target to the callback.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.media.metrics.LogSessionId;
import android.view.ScrollCaptureTarget;

import java.util.Arrays;
import java.util.function.Consumer;

public final class ScrollCaptureHelper {
    public Object result;

    /**
     * Kind 1 stores a false state; every other kind stores the empty session id, which
     * setLogSessionId requires.
     */
    public ScrollCaptureHelper(byte kind) {
        switch (kind) {
            case 1:
                result = CommonUtil.newState(Boolean.FALSE);
                return;
            default:
                result = SessionIds.none();
                return;
        }
    }

    public void captureScroll(HostView surface, SemanticsOwnerRef semanticsOwner, CoroutineContextRef coroutineContext, Consumer callback) {
        MutableVectorRef candidates = new MutableVectorRef(new ScrollCandidate[16]);
        // Candidates are appended through a reference to the vector's add; 16 is only the starting
        // capacity.
        ScrollFinder.collect(semanticsOwner.root(), 0, new FunctionReference1(1, candidates, MutableVectorRef.class, "add", "add(Ljava/lang/Object;)Z", 8));
        ChainedComparator order = CoreHelpers.compareByAll(new SelectorLambda((byte) 9), new SelectorLambda((byte) 10));
        Arrays.sort(candidates.content, 0, candidates.size, order);
        int size = candidates.size;
        // Sorting by the first selector and then the second puts the preferred candidate last.
        // With no candidates, the callback is never called.
        ScrollCandidate bestCandidate = (ScrollCandidate) (size == 0 ? null : candidates.content[size - 1]);
        if (bestCandidate == null) {
            return;
        }
        IntBounds bounds = bestCandidate.viewportBounds;
        ScopeRef scope = CoreHelpers.scopeOf(coroutineContext);
        ScrollCaptureCallbackImpl captureCallback = new ScrollCaptureCallbackImpl(bestCandidate.semanticsNode, bounds, scope, this, surface);
        LayoutCoordinatesRef coordinates = bestCandidate.coordinates;
        FloatRect boundsInRoot = LayoutUtil.findRoot(coordinates).boundingBoxOf(coordinates, true);
        int left = bounds.left;
        // Packs left into the high 32 bits and top into the low 32 bits; the Point unpacks them,
        // so left 10 and top 20 give Point(10, 20).
        long topLeft = bounds.top & 0xffffffffL | (long) left << 32;
        Rect rect = Conversions.toRect(RectUtil.roundToBounds(boundsInRoot));
        Point point = new Point((int) (topLeft >> 32), (int) (topLeft & 0xffffffffL));
        ScrollCaptureTarget target = new ScrollCaptureTarget(surface, rect, point, captureCallback);
        target.setScrollBounds(Conversions.toRect(bounds));
        callback.accept(target);
    }

    public void setLogSessionId(LogSessionId sessionId) {
        // Only one id can be set: the check needs the slot to still hold the empty id, and a
        // kind-1 instance fails the cast.
        CommonUtil.check(((LogSessionId) this.result).equals(SessionIds.none()));
        this.result = sessionId;
    }
}
