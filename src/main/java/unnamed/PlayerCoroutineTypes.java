/*
 * Gathers small coroutine and library adapter types used by player background work. StartBlock and
 * AwaitBlock follow Kotlin's suspend-lambda protocol: invoke makes a fresh copy through create,
 * then drives invokeSuspend, with a label marking resumption. InterruptibleState copies kotlinx's
 * runInterruptible handshake, interrupting the worker thread on cancellation through a CAS-guarded
 * state field. MediaEntry turns a media id and local URI into a media3 MediaItem, and
 * MutableMetadata is a plain HashMap. The remaining static helpers forward to kotlinx's
 * runBlocking, CompletableDeferred and job-state unboxing.
 */
package unnamed;

import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.media3.common.MediaItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupportKt;

// Stand-in: the thinnest classes under the names PlayerCoroutine's library kinds use (kotlinx's
// runInterruptible and blocking wait, lifecycle's coroutine scope, media3's MediaItem.fromUri,
// the settings store's keys), each handing to the real library where one is on the class path.
// Nothing in the build runs those kinds; only kind 7 (cancelling an upload) has a caller.

/** Kind 0's holder of the job it started. */
final class PlayerHolder {
    /**
     * Starts out null. The AtomicReference lets the started job be published and read from
     * different threads without a lock.
     */
    public final AtomicReference currentJob = new AtomicReference();
}

/** Kind 0's start block; its body is not in the first commit. */
final class StartBlock extends SuspendLambda implements SuspendFunction2 {
    final Object previous, holder;
    final byte kind;

    StartBlock(Object previous, Object holder, Continuation completion, byte kind) {
        super(2, completion);
        this.previous = previous;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        // Every call goes through create, so each run gets its own instance sharing the captured
        // previous, holder and kind. The Unit passed to invokeSuspend is the first-resume result.
        return ((StartBlock) create((Continuation) completion, value)).invokeSuspend(UnitObject.UNIT);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new StartBlock(previous, holder, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        throw new UnsupportedOperationException("StartBlock kind " + kind + ": its body is not in the first commit");
    }
}

/** Kind 1's state: a point in time. */
final class Timestamp extends PlayerState {
    public final long value;

    Timestamp(long value) {
        this.value = value;
    }
}

/** Kind 3's value type. */
interface StateContent {
}

// Kind 2: media3's MediaItem parts as MediaItem.fromUri fills them; the player builds the real item.
final class ClippingBuilder {
}

final class ClippingSettings {
    ClippingSettings(ClippingBuilder builder) {
    }
}

final class LiveSettingsBuilder {
}

final class LiveSettings {
    LiveSettings(LiveSettingsBuilder builder) {
    }
}

final class CompactMap {
}

final class CompactMaps {
    static final CompactMap EMPTY = new CompactMap();
}

final class CompactList {
    static final CompactList EMPTY = new CompactList();
}

final class MediaInfo {
    static final MediaInfo EMPTY = new MediaInfo();
}

final class LocalSource {
    final Uri uri;

    /**
     * Only uri survives construction. The mime type, DRM, stream keys, cache key, subtitles and
     * image duration are accepted and dropped, so toMediaItem cannot carry them.
     */
    LocalSource(Uri uri, String mimeType, Object drm, List streamKeys, String cacheKey, CompactList subtitles, long imageDurationMs) {
        this.uri = uri;
    }
}

final class MediaEntry {
    static final int CLASS_MARKER = 0;
    final String mediaId;
    final LocalSource localSource;

    MediaEntry(String mediaId, ClippingSettings clipping, LocalSource localSource, LiveSettings live, MediaInfo metadata, RequestInfo request) {
        this.mediaId = mediaId;
        this.localSource = localSource;
    }

    MediaItem toMediaItem() {
        // A null localSource leaves the builder without a URI, so media3 builds the item with no
        // local playback configuration.
        return new MediaItem.Builder().setMediaId(mediaId).setUri(localSource != null ? localSource.uri : null).build();
    }
}

/** Kind 5: kotlinx's ThreadState (runInterruptible): a cancellation interrupts the thread running the call. */
final class InterruptibleState extends JobNode {
    /**
     * Offset of the state field for Unsafe compare-and-swap, looked up by the field name "state"
     * once at class load. Renaming the field breaks every CAS below.
     */
    static final long STATE_OFFSET = UnsafeAccess.offset(InterruptibleState.class, "state");
    volatile int state; // 0 working, 1 finished, 2 interrupting, 3 interrupted
    /**
     * Captured when the node is constructed. It must therefore be built on the thread that runs
     * the interruptible call, because invoke interrupts this thread and not the cancelling one.
     */
    final Thread targetThread = Thread.currentThread();
    /**
     * Must be assigned by whoever registers this node on the job before clearInterrupt runs, since
     * the 0-to-1 path there disposes it.
     */
    DisposableHandle cancelHandle;

    @Override
    public boolean getOnCancelling() {
        // True makes the job call invoke as soon as it starts cancelling, not only on completion,
        // so the blocking call is interrupted promptly.
        return true;
    }

    @Override
    public void invoke(Throwable cause) {
        // Only a node still working (0) moves to interrupting (2). If the call already finished
        // (1), cancellation leaves the thread alone; a repeated cancel finds 2 or 3 and does
        // nothing.
        if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, 0, 2)) {
            targetThread.interrupt();
            // Written after interrupt() returns; until it lands, clearInterrupt sees 2 and keeps
            // spinning.
            state = 3;
        }
    }

    /**
     * The worker calls this after its call returns. From 0 it CASes to 1 and disposes the handle,
     * so a later cancel cannot interrupt. From 3 an interrupt was delivered, and
     * Thread.interrupted() clears the flag so it doesn't leak into later work on this thread. From
     * 2 it spins until invoke finishes. Any other value, such as 1 on a second call, throws.
     */
    void clearInterrupt() {
        while (true) {
            int current = state;
            if (current == 0) {
                if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, 0, 1)) {
                    cancelHandle.dispose();
                    return;
                }
            } else if (current == 3) {
                Thread.interrupted();
                return;
            } else if (current != 2) {
                invalidState(current);
            }
        }
    }

    static Void invalidState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }
}

/** Kind 5's call: a Function0. */
interface BlockingCall extends Function0<Object> {
    static Object run(BlockingCall call) {
        return call.invoke();
    }
}

/** Kind 6: lifecycle's LifecycleCoroutineScopeImpl, the observer that its register block adds. */
final class LifecycleObserver implements LifecycleEventObserver {
    public LifecycleRegistry lifecycle;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}

final class LifecycleState {
    static final Lifecycle.State INITIALIZED = Lifecycle.State.INITIALIZED;
    // s5c (ByteTypedHolder's saved-state restore).
    static final Lifecycle.State STARTED = Lifecycle.State.STARTED;
}

/** Kind 8: the settings store's mutable preferences and their keys. */
final class MutableMetadata {
    /**
     * MetadataKey overrides neither equals nor hashCode, so two keys named "volume" are two
     * different entries. Callers must reuse one key instance to read back what they wrote.
     */
    final Map<Object, Object> values = new HashMap<>();

    void put(MetadataKey key, Object value) {
        values.put(key, value);
    }

    // startup (AppStartupCoroutine case 3): a write under its key's type there.
    void set(Payload key, Object value) {
        // Writes into the same map as put. get accepts only a MetadataKey, so a value stored under
        // a Payload key cannot be read back through get.
        values.put(key, value);
    }

    Object get(MetadataKey key) {
        return values.get(key);
    }
}

final class MetadataKey {
    final String name;

    MetadataKey(String name) {
        this.name = name;
    }
}

/** Kind 7: Kotlin's empty map (private to kotlin.collections). */
final class EmptyMap {
    /**
     * Collections.emptyMap is immutable, so any put on INSTANCE throws
     * UnsupportedOperationException. It is raw-typed so it fits any map type.
     */
    static final Map INSTANCE = Collections.emptyMap();
}

// The default kind: kotlinx's blocking wait for a block launched on the caller's dispatcher.
final class ContextKeys {
    static final CoroutineContext.Key INTERCEPTOR = ContinuationInterceptor.Key;
}

final class CompletableFactory {
    static CompletableDeferred create() {
        // A null parent makes the deferred a root job, so cancelling the caller does not cancel
        // it. It finishes only through complete or completeExceptionally.
        return CompletableDeferredKt.CompletableDeferred((Job) null);
    }
}

final class BlockingRunner {
    static Object runBlocking(CoroutineContext context, Function2 block) throws InterruptedException {
        // Blocks the calling thread until block finishes and returns its value; an interrupt while
        // waiting surfaces as InterruptedException. When context has no dispatcher, runBlocking
        // runs the block on an event loop on this thread.
        return BuildersKt.runBlocking(context, block);
    }
}

final class StateUnboxing {
    static Object unbox(Object state) {
        return JobSupportKt.unboxState(state);
    }
}

/** Awaits the deferred it is given. */
final class AwaitBlock extends SuspendLambda implements SuspendFunction2 {
    final byte kind;
    final Object deferred;
    /**
     * 0 on a fresh start, 1 once await has been issued. This lets invokeSuspend tell a resume from
     * the first entry.
     */
    int label;

    AwaitBlock(byte kind, Continuation completion, Object deferred) {
        super(2, completion);
        this.kind = kind;
        this.deferred = deferred;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((AwaitBlock) create((Continuation) completion, value)).invokeSuspend(UnitObject.UNIT);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new AwaitBlock(kind, completion, deferred);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Resume path: a failed result rethrows its exception, and a successful one is the awaited
        // value.
        if (label == 1) {
            ResultKt.throwOnFailure(result);
            return result;
        }
        label = 1;
        // await returns the value at once, or the suspension marker. In the second case the
        // deferred later resumes this block, which then takes the label 1 branch.
        return ((Deferred) deferred).await(this);
    }
}
