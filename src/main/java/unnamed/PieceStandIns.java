package unnamed;

/*
 * Stand-in: the thinnest classes under the names that library pieces of the first commit (issues 16
 * and 18: UI toolkit, player, network, storage and work pieces) use and that no first-commit file
 * or served package holds under that name; each hands its work to the real library where it has any.
 */

/* NetworkStateTracker's start-up task (kind 24): media3's own NetworkTypeObserver watches the network and hands each type to the tracker. */
final class ContextTask implements Runnable {
    final NetworkStateTracker tracker;
    final android.content.Context context;
    final byte kind;

    ContextTask(NetworkStateTracker tracker, android.content.Context context, byte kind) {
        this.tracker = tracker;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        androidx.media3.common.util.NetworkTypeObserver observer = androidx.media3.common.util.NetworkTypeObserver.getInstance(context);
        observer.register(tracker::setState);
    }
}

/* A listener of NetworkStateTracker, held weakly, with the executor it is told on. */
final class ListenerRef {
    final NetworkStateTracker tracker;
    final java.lang.ref.WeakReference<androidx.media3.common.util.NetworkTypeObserver.Listener> listenerRef;
    final java.util.concurrent.Executor executor;

    ListenerRef(NetworkStateTracker tracker, androidx.media3.common.util.NetworkTypeObserver.Listener listener, java.util.concurrent.Executor executor) {
        this.tracker = tracker;
        this.listenerRef = new java.lang.ref.WeakReference<>(listener);
        this.executor = executor;
    }
}

/* Tells one listener of NetworkStateTracker the current network type (kind 24). */
final class ListenerTask implements Runnable {
    final ListenerRef ref;
    final byte kind;

    ListenerTask(ListenerRef ref, byte kind) {
        this.ref = ref;
        this.kind = kind;
    }

    @Override
    public void run() {
        androidx.media3.common.util.NetworkTypeObserver.Listener listener = ref.listenerRef.get();
        if (listener != null) {
            listener.onNetworkTypeChanged(ref.tracker.getState());
        }
    }
}

/* The base of LiveStreamLoader, which adds nothing to it; what it stood for can't be told. */
class Base {}

/* The defaults that DefaultScaleState reads; what they stood for can't be told. */
final class ScaleDefaults {
    static int flags;
    static long startTime;
}

/* The value that Defaults.DEFAULT holds; what it stood for can't be told. */
final class DefaultValues {
    static final DefaultValues STANDARD = new DefaultValues();
}

/* The keyed base of a context menu entry (Compose's TextContextMenuComponent): its key. */
class ValueHolder {
    public final Object key;

    ValueHolder(Object key) {
        this.key = key;
    }
}

/* The list of pinned items of a lazy layout (Compose's LazyLayoutPinnedItemList, whose PinnedItem type PinnedItem does not implement). */
final class ItemPool {
    final java.util.List<PinnedItem> pinnedItems = new java.util.ArrayList<>();
}

/* The toolkit's failed checks (Compose's checkPrecondition): each throws IllegalStateException with its message. */
final class Logger {
    static void error(String message) {
        throw new IllegalStateException(message);
    }
}

/* A node of the modifier chain (Compose's Modifier.Node). */
abstract class ModifierNode extends androidx.compose.ui.Modifier.Node {}

/* A modifier element that creates and updates its node (Compose's ModifierNodeElement). */
abstract class ModifierElement extends androidx.compose.ui.node.ModifierNodeElement<ModifierNode> {}

/* The same element type under the name EmptyMessageType and TextFieldSemanticsModifier extend. */
abstract class AbstractNodeType extends ModifierElement {}

/* The node of the empty element EmptyMessageType (Compose's EmptySemanticsModifier), which holds nothing. */
final class MutableNode extends ModifierNode {}

/* The shape that OffsetElement hands to its node (a shape of the toolkit). */
class ShapeSpec extends Shape {
    ShapeSpec(float radius, boolean round) {
        super(radius, round);
    }
}

/* OffsetElement's node: the shape and amount it was last given. */
final class OffsetNode extends ModifierNode {
    ShapeSpec shape;
    float amount;
}

/* The track that a ChunkIndex seek table belongs to; which class it stood for can't be told. */
class SeekSource {}

/* The binary searches of a uniform ChunkIndex over its sorted times, inclusive (media3's Util.binarySearchFloor/Ceil). */
final class BinarySearch {
    static int floorIndex(long[] values, long value, boolean stayInBounds) {
        return androidx.media3.common.util.Util.binarySearchFloor(values, value, true, stayInBounds);
    }

    static int ceilIndex(long[] values, long value, boolean stayInBounds) {
        return androidx.media3.common.util.Util.binarySearchCeil(values, value, true, stayInBounds);
    }
}

/* The composition local DefaultSpecs holds: its default comes from the factory (Compose's staticCompositionLocalOf); nothing reads it. */
final class StaticLocal extends CompositionLocal {
    final ValueFactory factory;

    StaticLocal(ValueFactory factory) {
        super(null);
        this.factory = factory;
    }
}

/* The default factory of DefaultSpecs' local (kind 24); its body is not in the first commit. */
final class ValueFactory {
    final byte kind;

    ValueFactory(byte kind) {
        this.kind = kind;
    }
}

/* The frame report that FrameData extends (androidx.metrics' FrameData, not served here): the frame's states and times. */
class BaseFrameData {
    public long frameStartNanos;
    public long frameDurationUiNanos;
    public boolean isJank;
    public final java.util.List states;

    BaseFrameData(java.util.List states) {
        this.states = states;
    }
}

/* The owner and listener types (shrunk names) of ResourcePair; what they stood for can't be told. */
class ll {}
class f03 {}
