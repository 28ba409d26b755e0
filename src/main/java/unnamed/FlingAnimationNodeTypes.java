/*
 * Small types that a bring-into-view node and its scroll animation run on. Callers that ask for
 * bounds to be shown are queued with their cancellable continuations. The queue later either
 * resumes every waiter with Unit or cancels every waiter with one cause, and either way it empties
 * itself. The scroll itself runs through ScrollController.mutate on Compose's MutatorMutex, so
 * only one scroll mutation runs at a time, with MutatePriority deciding which one wins.
 */
package unnamed;

/*
 * Stand-in: the thinnest classes under the names FlingAnimationNode (Compose foundation's
 * ContentInViewNode, which scrolls a focused child back into view when the viewport shrinks) and
 * the animation it launches (GuardedJobRunner) use: its spec, axis, request queue and scroll
 * mutex. The animation's scroll block (GuardedJob) is not in the first commit; the UI stand-in
 * gives modifier nodes no composition locals. Nothing makes a FlingAnimationNode.
 */

/** The composition local that holds the ScrollSpec. */
final class ScrollSpecs {
    /**
     * Serves only as an identity key: a plain Object, so it matches by reference.
     */
    static final Object LOCAL_SPEC = new Object();
}

/** The scroll axis (Compose's Orientation). */
enum ScrollAxis { Vertical, Horizontal }

final class NodeUtils {
    /** An integer size (packed ints) as a float size (packed float bits). */
    static long toSize(long intSize) {
        // The high 32 bits hold the width and the low 32 the height. Each int is converted to
        // float and its raw bits are packed back into the same position. The mask stops a set sign
        // bit in the height from spreading into the high word. Example: width 2 and height 3 give
        // the bits of 2.0f above the bits of 3.0f.
        return (long) Float.floatToRawIntBits((float) (int) (intSize >> 32)) << 32
                | Float.floatToRawIntBits((float) (int) intSize) & 0xFFFFFFFFL;
    }

    /**
     * Always throws, so any node reading a composition local through here fails at once.
     */
    static Object currentValueOf(ModifierNode node, Object local) {
        throw new UnsupportedOperationException("The UI stand-in gives modifier nodes no composition locals");
    }
}

final class Branches {
    /**
     * Forwards to Failures.unreachable, which always throws NoWhenBranchMatchedException.
     */
    static void unreachable() {
        Failures.unreachable();
    }
}

/** What supplies the bounds to keep in view (null when there are none). */
interface BoundsSupplier {
    Object get();
}

/** Compose's BringIntoViewResponder node. */
interface ViewportResponder {
    boolean autoInvalidates();
}

/** Compose's LayoutAwareModifierNode: told each new size (packed ints). */
interface RemeasureListener {
    /**
     * The size comes packed as two ints, width high and height low, the form toSize takes.
     */
    void onRemeasured(long size);
}

/** A coroutine scope (a modifier node's). */
interface m70 extends kotlinx.coroutines.CoroutineScope {}

/** A request to bring bounds into view, and the caller waiting for it. */
final class BoundsRequest {
    final BoundsSupplier bounds;
    /**
     * This is the suspended caller. RequestQueue either resumes it with Unit or cancels it, and
     * then clears the entry, so each request is settled once.
     */
    final kotlinx.coroutines.CancellableContinuation continuation;

    BoundsRequest(BoundsSupplier bounds, kotlinx.coroutines.CancellableContinuation continuation) {
        this.bounds = bounds;
        this.continuation = continuation;
    }
}

/** The requests' vector: its items and size. */
final class ItemVector {
    /**
     * Entries 0 to size-1 hold live requests and the rest are null; clear restores this after
     * every drain.
     */
    Object[] items = new Object[16];
    int size;
}

/** The pending requests (Compose's BringIntoViewRequestPriorityQueue): finish resumes them all, release cancels them all. */
final class RequestQueue {
    final ItemVector requests = new ItemVector();
    final byte kind;

    RequestQueue(byte kind) {
        this.kind = kind;
    }

    /**
     * Resumes each waiter in insertion order, then clears. A later finish or release therefore
     * finds an empty queue and never touches a continuation twice.
     */
    void finish() {
        for (int i = 0; i < requests.size; i++) {
            ((BoundsRequest) requests.items[i]).continuation.resumeWith(kotlin.Unit.INSTANCE);
        }
        clear();
    }

    /**
     * Cancels every waiter with the same cause, then clears. With nothing pending it only resets
     * size to zero.
     */
    void release(java.util.concurrent.CancellationException cause) {
        for (int i = 0; i < requests.size; i++) {
            ((BoundsRequest) requests.items[i]).continuation.cancel(cause);
        }
        clear();
    }

    private void clear() {
        // Nulls only the used range, dropping references to settled requests and their
        // continuations; slots past size are already null.
        java.util.Arrays.fill(requests.items, 0, requests.size, null);
        requests.size = 0;
    }
}

/** The scroll that the animation runs under: mutate runs a block on Compose's MutatorMutex. */
final class ScrollController {
    /**
     * One mutex per controller. MutatorMutex lets a single mutation run at a time and settles an
     * overlap by MutatePriority.
     */
    final androidx.compose.foundation.MutatorMutex mutex = new androidx.compose.foundation.MutatorMutex();

    // The continuation is typed Object, as GuardedJobRunner (Kotlin) calls it as a plain function from its frame.
    Object mutate(androidx.compose.foundation.MutatePriority priority, GuardedJob block, Object continuation) {
        // Returns whatever MutatorMutex.mutate returns, a result or the coroutine suspension
        // marker, straight to the caller's frame.
        return mutex.mutate(priority, block, (kotlin.coroutines.Continuation) continuation);
    }
}

/** The animation's scroll block; its body is not in the first commit. */
final class GuardedJob implements kotlin.jvm.functions.Function1 {
    /**
     * The block captures everything it needs when it is constructed: target, node, spec, a long
     * delta, the parent job and the completion to resume.
     */
    final q64 target;
    final FlingAnimationNode node;
    final ScrollSpec spec;
    final long delta;
    final kotlinx.coroutines.Job job;
    final kotlin.coroutines.Continuation completion;

    GuardedJob(q64 target, FlingAnimationNode node, ScrollSpec spec, long delta, kotlinx.coroutines.Job job, kotlin.coroutines.Continuation completion) {
        this.target = target;
        this.node = node;
        this.spec = spec;
        this.delta = delta;
        this.job = job;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object continuation) {
        // Always throws UnsupportedOperationException, so a mutate running this block ends with
        // that exception.
        throw new UnsupportedOperationException("GuardedJob: the animation's scroll block is not in the first commit");
    }
}
