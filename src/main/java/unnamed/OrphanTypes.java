/*
 * Declares small types that other code names only as field, parameter or return types, plus the
 * few members those callers reach. Most are empty; the rest are plain field holders, shared
 * singletons and three small library subclasses: an observable value that starts as null, a
 * per-thread Random holder and a thread factory.
 */
package unnamed;

/*
 * Stand-in: names that pieces of the first commit which nothing calls (ResultProvider, ErrorWrapper,
 * ItemFactory, ObservableBox, IndexedPair, Placeholder, SharedSingleton, StyleSpec,
 * ViewHolderAdapter, DoubleStateHolder, OwnerHolder, PendingTaskQueue) use only as types; which
 * library class each stood for can't be told from them. Empty declarations, so that those pieces
 * compile; below them the few members that such pieces call.
 */
interface ProviderRequest {}
class ErrorSource {}
interface ItemRequest {}
interface TaskFuture {}
/* An observable value (Compose's mutable state; TextInputModifierNode writes its text layout into one). */
class ObservableValue extends MutableState3 {
    /**
     * Starts with null as its value through MutableState3's constructor.
     */
    ObservableValue() {
        super(null);
    }
}
class SourceRef {}
class PendingJob {}
class BaseNode {}
class BaseSingleton {}
class TextShadow {}
class ItemObservable {}
class ItemViewHolder {}
class Signal {}
interface ScopeObserver {}
interface DelegateHolder {}
class Owner {
    /**
     * A package-visible, mutable Message field with no accessor.
     */
    Message message; // TaggedAction kind 12
}
class Delegate {
    /**
     * One shared instance, created when the class loads.
     */
    static final Delegate INSTANCE = new Delegate();
}

/* The stream header that SeekTable (media3's AVI chunk reader) reads; media3's AviStreamHeaderChunk is package-private. */
abstract class StreamHeader {
    /**
     * In the AVI format, rate divided by scale gives units per second, and length counts those
     * units.
     */
    int length;
    int scale;
    int rate;

    abstract int getTrackType();
}

/* The thread-local storage of RandomProvider (kotlin's FallbackThreadLocalRandom): each thread gets its own java.util.Random. */
class IndexedThreadLocal extends ThreadLocal<Object> {
    final byte kind;

    IndexedThreadLocal(byte kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        // Runs once per thread on its first get, so each thread keeps its own Random; kind does
        // not change the result.
        return new java.util.Random();
    }
}

/* The thread factory of the font request executor that BackgroundExecutor builds and drops (androidx.core's own is package-private). */
class WorkerThreadFactory implements java.util.concurrent.ThreadFactory {
    public Thread newThread(Runnable runnable) {
        // Creates a plain default-named Thread, which inherits priority and daemon status from the
        // thread that calls newThread.
        return new Thread(runnable);
    }
}

/* The vector defaults that LayoutParams (a vector group's parameters) reads and doesn't use. */
class PathDefaults {
    static int defaultValue;
}

/* The composable item content that ComposableWrapper (a lazy list item's restart lambda) calls. */
interface IndexedContent {
    void render(int index, Object item, Composer composer, int changed);
}

/* The entries that KeyedComparator's kinds 1 and 2 order (a node with its composite and key, then a z-index); nothing in the build makes them. */
abstract class SortEntry {
    /**
     * Each entry pairs a SortNode, which supplies a float composite and a Comparable key, with an
     * int zIndex.
     */
    SortNode node;
    int zIndex;
}

abstract class SortNode {
    abstract float getComposite();

    abstract Comparable getKey();
}

/*
 * the types that more pieces nothing calls name (DataProvider, EntryHolder,
 * ContinuationWrapper, ItemProvider, IndexComparator, DelegatingContinuation, SuspendContinuation2);
 * which library class each stood for can't be told. Empty declarations, with only the members
 * those pieces reach.
 */
interface ValueFunction {}
interface ProviderSession {}
class Entry {}
abstract class EntryGroup {
    /**
     * entries is a mutable list field that stays null until it is assigned.
     */
    java.util.List<Object> entries;
}
class ValueRef {}
abstract class StateOwner {
    abstract Object resume(long time, Object arg, kotlin.coroutines.Continuation<Object> continuation);
}
interface lw1 {}
class jj2 {}
abstract class IndexSorter {
    abstract int rank(int index);
}
abstract class IndexedItem {
    int index;
}
abstract class l22 {
    abstract Object b(Object arg, kotlin.coroutines.Continuation<Object> continuation);
}
class xc2 {}
class jq {}
abstract class s6 {
    abstract Object l(kotlin.coroutines.Continuation<Object> continuation);
}

/* settings (ImageSettings, PlayerSettings: pieces nothing calls): the types of their fields, and the
   start values they read, whose library values can't be told (nothing reads them). */
class ColorSettings {}
class SourceTags {}
class ContentData {}
class ColorValueEntry {}
final class ColorValueDefaults {
    /**
     * One shared ColorValue, created when the class loads.
     */
    static final ColorValue DEFAULT = new ColorValue(0L);
}
class RangedValue {
    /**
     * Holds a range of Double values with a current value, and a start and end time as longs.
     */
    android.util.Range<Double> range;
    Double current;
    long startTime, endTime;
}
final class StateInfo {
    /**
     * Singleton default instance; StateInfo declares no fields.
     */
    static final StateInfo DEFAULT = new StateInfo();
}
