/*
 * Groups the package-private types that SessionStore's library roles are typed against. Each is a
 * plain holder, a marker interface, or a body that hands straight to the real library call, does
 * nothing, or throws. In the loader group, a LoadTask points back at its SessionStore, and a
 * ReleasableExecutor runs work on its executor and keeps a SharedCallbacks that can shut that
 * executor down. OpCodeList and ArgumentList are growable buffers kept beside the abstract
 * NodeApplierBase, LoadStateMath picks the statuses that CombinedStates bundles, and
 * LifecycleDispatch posts one event to one registry. The groups share no state.
 */
package unnamed;

import android.os.Looper;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.HttpDataSource;
import androidx.work.impl.WorkDatabase_Impl;

import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/*
 * Stand-in: the library types that the library roles merged into SessionStore take (media3's Loader,
 * subtitle cues, OkHttp data source factory and HLS line iterator; Compose's recording applier, node
 * queues and draw context; lifecycle's service dispatcher; paging's load-state collection; a
 * WorkManager DAO), each under the name SessionStore uses, with only the members it uses. Nothing in
 * the build runs those roles; where a library class has the member, it hands to it.
 */

/* media3's Loader: LoaderErrorThrower, LoadErrorAction, the load task, its callbacks and executor. */
interface LoadErrorThrower {
    void maybeThrowError();
}

/**
 * An immutable pair of an int code and a delay in milliseconds; nothing here gives the codes any
 * meaning.
 */
final class RetryDecision {
    final int type;
    final long retryDelayMillis;

    RetryDecision(int type, long retryDelayMillis) {
        this.type = type;
        this.retryDelayMillis = retryDelayMillis;
    }
}

interface LoadCallback {}

interface Loadable {}

interface ReleaseCallback {
    void onLoaderReleased();
}

/**
 * Holds what one load is given: its SessionStore, a Looper, the callback, the loadable, a minimum
 * retry count and a start time in milliseconds. currentError and errorCount are the only mutable
 * fields, and they start as null and 0.
 */
final class LoadTask {
    final SessionStore loader;
    final Looper looper;
    final LoadCallback callback;
    final Loadable loadable;
    final int minRetryCount;
    final long startTimeMs;
    IOException currentError;
    int errorCount;

    LoadTask(SessionStore loader, Looper looper, LoadCallback callback, Loadable loadable, int minRetryCount, long startTimeMs) {
        this.loader = loader;
        this.looper = looper;
        this.callback = callback;
        this.loadable = loadable;
        this.minRetryCount = minRetryCount;
        this.startTimeMs = startTimeMs;
    }

    /**
     * start and cancel have empty bodies, so calling them changes no field and runs no callback.
     */
    void start() {}

    void cancel(boolean released) {}
}

/* media3's ReleasableExecutor: the loader's executor service and what releases it. */
final class ReleasableExecutor {
    final ExecutorService executorService;
    /**
     * execute never uses this; shutting the service down happens only when someone calls
     * releaser.accept with executorService.
     */
    final SharedCallbacks releaser;

    ReleasableExecutor(ExecutorService executorService, SharedCallbacks releaser) {
        this.executorService = executorService;
        this.releaser = releaser;
    }

    /**
     * Hands the runnable straight to the executor service, so threading and any rejection after
     * shutdown follow that service's own rules.
     */
    void execute(Runnable runnable) {
        executorService.execute(runnable);
    }
}

/* Kind 28: the loader's releaser (ExecutorService::shutdown); signalEnd is the line iterator's end of input. */
final class SharedCallbacks {
    final byte kind;

    SharedCallbacks(byte kind) {
        this.kind = kind;
    }

    /**
     * Casts the argument to ExecutorService, so any other type throws ClassCastException. shutdown
     * lets tasks that were already submitted finish, accepts no new ones, and returns without
     * waiting.
     */
    void accept(Object executor) {
        ((ExecutorService) executor).shutdown();
    }

    /**
     * Always throws NoSuchElementException, which is what Iterator.next throws once input is
     * exhausted; this method never returns normally.
     */
    static void signalEnd() {
        throw new NoSuchElementException();
    }
}

final class CallbackRunnable implements Runnable {
    final ReleaseCallback callback;
    final byte kind;

    CallbackRunnable(ReleaseCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    /**
     * Calls onLoaderReleased on whichever thread executes this runnable, once for each run call.
     */
    @Override
    public void run() {
        callback.onLoaderReleased();
    }
}

/* Kind 1: media3's named loader thread. */
final class NamedThreadFactory implements ThreadFactory {
    final String name;
    final byte kind;

    NamedThreadFactory(String name, byte kind) {
        this.name = name;
        this.kind = kind;
    }

    /**
     * Every thread gets the same name, so threads from one factory can't be told apart by name. As
     * the Thread constructor does, each thread inherits daemon status and priority from the thread
     * that calls newThread.
     */
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}

/* media3's Subtitle, its timed cues (WebvttCueInfo) and Cue with its builder. */
interface TimedCues {
    int getNextEventIndex(long timeUs);

    int getEventCount();

    long getEventTime(int index);

    List getCues(long timeUs);
}

/**
 * Holds a cue and its start and end times; the fields stay null and 0 until assigned.
 */
final class TimedCue {
    SubtitleCue cue;
    long startTimeUs;
    long endTimeUs;
}

final class SubtitleCue {
    float line;
    int lineType;

    /**
     * Copies line and lineType into a new builder, and build copies them back into a new cue. A
     * round trip therefore gives an equal but separate SubtitleCue and never changes the original.
     */
    SubtitleCueBuilder buildUpon() {
        SubtitleCueBuilder builder = new SubtitleCueBuilder();
        builder.line = line;
        builder.lineType = lineType;
        return builder;
    }
}

final class SubtitleCueBuilder {
    float line;
    int lineType;

    SubtitleCue build() {
        SubtitleCue cue = new SubtitleCue();
        cue.line = line;
        cue.lineType = lineType;
        return cue;
    }
}

/* Kind 23: timed cues by start time. */
final class OrderingComparator implements Comparator<Object> {
    final byte kind;

    OrderingComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Long.compare avoids the overflow that subtracting start times could cause. Equal starts
        // compare as 0, so a stable sort such as List.sort keeps same-start cues in input order.
        // For example, starts 2000 and 500 compare positive, which puts 500 first. Both arguments
        // must be TimedCue, or the casts throw ClassCastException.
        return Long.compare(((TimedCue) a).startTimeUs, ((TimedCue) b).startTimeUs);
    }
}

final class MediaUtil {
    /**
     * Calls media3's Util.binarySearchCeil with stayInBounds false, on an array that must be
     * sorted ascending. It returns the index of the first element above value, or with inclusive
     * true an element equal to it. For {0, 10, 20} and value 10 the result is 1 inclusive and 2
     * exclusive. For 25 it is 3, one past the end, so callers must check the result before
     * indexing.
     */
    static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        return Util.binarySearchCeil(array, value, inclusive, false);
    }
}

/* media3's OkHttp data source factory: the call factory, request properties and the source. */
interface UpstreamSourceFactory {
    UpstreamSource createDataSource();
}

interface UpstreamSource {}

interface HttpClientProvider extends okhttp3.Call.Factory {}

final class RequestProperties {
    /**
     * Each instance creates its own HttpDataSource.RequestProperties, so properties set through
     * one instance never show up in another.
     */
    final HttpDataSource.RequestProperties properties = new HttpDataSource.RequestProperties();
    final byte kind;

    RequestProperties(byte kind) {
        this.kind = kind;
    }
}

final class HttpUpstreamSource implements UpstreamSource {
    final HttpClientProvider callFactory;
    final String userAgent;
    final RequestProperties requestProperties;

    /**
     * Only stores the call factory, user agent and request properties; nothing in this class makes
     * a request.
     */
    HttpUpstreamSource(HttpClientProvider callFactory, String userAgent, RequestProperties requestProperties) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.requestProperties = requestProperties;
    }
}

/* Compose's recorded applier operations: op codes, their arguments, the applier they replay onto. */
final class OpCodeList {
    /**
     * Starts with room for 16 codes. size counts the valid codes, and slots from size up to the
     * array length hold 0.
     */
    int[] values = new int[16];
    int size;

    void add(int value) {
        // When the array is full, capacity doubles: the 17th add grows it from 16 to 32 and the
        // 33rd from 32 to 64. copyOf keeps the existing values, and because capacity starts at 16,
        // doubling never produces 0.
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    /**
     * Does not check index against size. An index between size and capacity returns 0, and one at
     * or past capacity throws ArrayIndexOutOfBoundsException.
     */
    int get(int index) {
        return values[index];
    }
}

final class ArgumentList {
    Object[] values = new Object[16];
    int size;

    /**
     * Grows the same way OpCodeList does, doubling from 16 whenever the array is full.
     */
    void add(Object value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    Object get(int index) {
        return values[index];
    }

    /**
     * Nulls only the first size slots, so the removed objects can be garbage collected, then
     * resets size. Capacity keeps its grown length, later adds reuse it, and get on an old index
     * now returns null.
     */
    void clear() {
        Arrays.fill(values, 0, size, null);
        size = 0;
    }
}

abstract class NodeApplierBase {
    /**
     * The node the applier currently stands on. getCurrent returns it directly, and how the
     * abstract operations change it is left to subclasses.
     */
    Object current;

    Object getCurrent() {
        return current;
    }

    abstract void up();

    abstract void down(Object node);

    abstract void remove(int index, int count);

    abstract void move(int from, int to, int count);

    abstract void clear();

    abstract void insertTopDown(int index, Object instance);

    abstract void insertBottomUp(int index, Object instance);

    abstract void reuse();

    abstract void onEndChanges();
}

interface NodeBlock extends kotlin.jvm.functions.Function2<Object, Object, Object> {}

interface ReusableNode {
    void onReuse();
}

/**
 * A plain HashSet, so duplicates collapse into one entry and iteration order is unspecified.
 */
final class TrackedSet extends HashSet<Object> {}

final class ApplyContext {
    Object reusableNodes;
}

final class RuntimeChecks {
    /**
     * Always throws IllegalStateException carrying the message, so a call to it never returns
     * normally.
     */
    static void reportError(String message) {
        throw new IllegalStateException(message);
    }
}

final class ApplyException extends RuntimeException {
    /**
     * Keeps only the cause. The argument lists, op codes and index are accepted but not stored,
     * and the message becomes cause.toString(), as RuntimeException(Throwable) sets it, or null
     * when cause is null.
     */
    ApplyException(ArgumentList arguments, ArgumentList reusedNodes, OpCodeList opCodes, int index, Exception cause) {
        super(cause);
    }
}

/* Compose's layout nodes waiting for measure or layout (DepthSortedSet) and the kinds of update. */
class TreeNode {
    Object attachedRoot;
}

final class NodeSet extends HashSet<Object> {}

final class NodeQueue {
    /**
     * Backed by a HashSet, so adding the same node twice leaves one entry, and iteration follows
     * hash order rather than depth or insertion order.
     */
    final NodeSet nodes = new NodeSet();
    final byte kind;

    NodeQueue(byte kind) {
        this.kind = kind;
    }

    /**
     * owner is accepted but not stored; both constructors leave the queue empty and keep only the
     * kind.
     */
    NodeQueue(Object owner, byte kind) {
        this.kind = kind;
    }

    void add(TreeNode node) {
        nodes.add(node);
    }
}

enum UpdateKind { MEASURE, LAYOUT, MEASURE_IF_DETACHED, LAYOUT_IF_DETACHED }

/* Compose's draw context: the canvas, density, direction and size of a draw scope. */
interface DrawCanvas {}

final class DrawParams {
    DrawCanvas canvas;
    Density density;
    LayoutDirection layoutDirection;
    long size;
}

final class CanvasScope {
    /**
     * Each scope owns a fresh DrawParams whose canvas, density and direction start as null and
     * whose size starts at 0 until assigned.
     */
    final DrawParams drawParams = new DrawParams();
}

/* lifecycle's ServiceLifecycleDispatcher: its registry and the event it posts. */
final class LifecycleEvent {
    final Lifecycle.Event value;

    LifecycleEvent(Lifecycle.Event value) {
        this.value = value;
    }
}

final class LifecycleStateHolder extends LifecycleRegistry {
    /**
     * Uses LifecycleRegistry's public constructor with host, so host must be a LifecycleOwner, and
     * the registry starts in the INITIALIZED state.
     */
    LifecycleStateHolder(LifecycleHost host, boolean enforceMainThread) {
        super(host);
    }
}

final class LifecycleDispatch implements Runnable {
    final LifecycleStateHolder registry;
    final LifecycleEvent event;

    LifecycleDispatch(LifecycleStateHolder registry, LifecycleEvent event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        // Moves the registry to the state that follows the event and notifies its observers. The
        // registry came from the public constructor, which checks the calling thread, so this
        // runnable must run on the main thread or it throws IllegalStateException.
        registry.handleLifecycleEvent(event.value);
    }
}

/* paging's load states: one direction's status, the source's and mediator's sets, their combination. */
class LoadStatus {}

final class IdleStatus {
    /**
     * A single shared instance, so code can test for it by identity.
     */
    static final LoadStatus INCOMPLETE = new LoadStatus();
}

/**
 * Mutable per-direction statuses, each null until set.
 */
final class LoadStateSet {
    LoadStatus refresh;
    LoadStatus prepend;
    LoadStatus append;
}

final class CombinedStates {
    final LoadStatus refresh;
    final LoadStatus prepend;
    final LoadStatus append;
    final LoadStateSet source;
    final LoadStateSet mediator;

    CombinedStates(LoadStatus refresh, LoadStatus prepend, LoadStatus append, LoadStateSet source, LoadStateSet mediator) {
        this.refresh = refresh;
        this.prepend = prepend;
        this.append = append;
        this.source = source;
        this.mediator = mediator;
    }
}

/* paging's computeHelperState, without its case for a loading previous state: the mediator's state when there is one. */
final class LoadStateMath {
    /**
     * Returns remote when it is non-null and source otherwise; previous and sourceRefresh are not
     * read. For example, combine(p, r, s, null) gives s, and combine(p, r, s, m) gives m.
     */
    static LoadStatus combine(LoadStatus previous, LoadStatus sourceRefresh, LoadStatus source, LoadStatus remote) {
        return remote == null ? source : remote;
    }
}

interface StateListener {
    void onChanged(CombinedStates states);
}

/**
 * Each change copies the backing array, and iteration runs over a snapshot, so listeners can be
 * added or removed during notification without ConcurrentModificationException. The list is raw,
 * so element types are unchecked.
 */
final class ListenerList extends CopyOnWriteArrayList {}

final class ReadOnlyState {
    final MutableState state;
    final Object job;

    ReadOnlyState(MutableState state, Object job) {
        this.state = state;
        this.job = job;
    }
}

/* WorkManager's WorkProgress DAO: its insert adapter and delete statements. */
final class InsertAdapter {
    /**
     * The database and kind are accepted and discarded, so the adapter holds nothing.
     */
    InsertAdapter(WorkDatabase_Impl database, byte kind) {}
}

final class ProgressStatement extends SharedStatement {
    final WorkDatabase_Impl database;
    final byte kind;

    ProgressStatement(WorkDatabase_Impl database, byte kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public CompiledStatement acquire() {
        // Always throws UnsupportedOperationException, so no statement is ever handed out; release
        // accepts anything and does nothing.
        throw new UnsupportedOperationException("WorkManager's progress table is not the app's");
    }

    @Override
    public void release(CompiledStatement statement) {}
}

/* The two players of a player binding (a vendor SDK's), named only as a type. */
interface PlayerBinding {}
