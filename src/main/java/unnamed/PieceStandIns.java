/*
 * Gathers small helper types that hand their work to platform and library code. They cover
 * network-type tracking through media3's NetworkTypeObserver, Compose modifier, placement and
 * composition pieces, media3 binary searches and scaling, an OkHttp request body, read-only
 * iterators and key sets, and layout fields for a player control bar. On the network path,
 * ContextTask.run registers with the observer and sends each change to
 * NetworkStateTracker.setState. ListenerTask later reads getState() back for one weakly held
 * listener. Most other types only hold fields or forward calls, and several methods always throw,
 * so they work only where a subclass overrides them.
 */
package unnamed;

/*
 * Stand-in: the thinnest classes under the names that library pieces of the first commit (UI
 * toolkit, player, network, storage and work pieces) use and that no first-commit file
 * or served package holds under that name; each hands its work to the real library where it has any.
 */

/* NetworkStateTracker's start-up task (kind 24): media3's own NetworkTypeObserver watches the network and hands each type to the tracker (media3 holds its listeners weakly, so the task keeps itself). */
final class ContextTask implements Runnable, androidx.media3.common.util.NetworkTypeObserver.Listener {
    /**
     * run() sets this and nothing clears it. The static strong reference keeps the most recently
     * started task reachable; a later run() replaces it, after which the earlier task can be
     * collected and then hears no more changes.
     */
    static ContextTask registered;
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
        // Assigned before register, so the task is already strongly held by the time the observer
        // first calls back.
        registered = this;
        androidx.media3.common.util.NetworkTypeObserver.getInstance(context).register(this);
    }

    @Override
    public void onNetworkTypeChanged(int networkType) {
        // Passes the observer's network type int to setState without changing it.
        tracker.setState(networkType);
    }
}

/* A listener of NetworkStateTracker, held weakly, with the executor it is told on. */
final class ListenerRef {
    final NetworkStateTracker tracker;
    /**
     * Only a weak reference, so holding a ListenerRef never keeps its listener alive. Once the
     * listener is collected, get() returns null and ListenerTask skips it.
     */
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
        // Read once into a local. Calling get() a second time after the null check could return
        // null if the listener were collected in between.
        androidx.media3.common.util.NetworkTypeObserver.Listener listener = ref.listenerRef.get();
        if (listener != null) {
            // getState() is read when the task runs, not when it was made, so a task queued before
            // a change reports the newer type.
            listener.onNetworkTypeChanged(ref.tracker.getState());
        }
    }
}

/* The base of LiveStreamLoader, which adds nothing to it; what it stood for can't be told. */
class Base {}

/* The defaults that DefaultScaleState reads; what they stood for can't be told. */
final class ScaleDefaults {
    /**
     * Plain statics: both start at 0 and are shared by every reader in the process until someone
     * assigns them.
     */
    static int flags;
    static long startTime;
}

/* The value that Defaults.DEFAULT holds; what it stood for can't be told. */
final class DefaultValues {
    /**
     * One instance created when the class loads; it has no state, so only its identity sets it
     * apart.
     */
    static final DefaultValues STANDARD = new DefaultValues();
}

/* The keyed base of a context menu entry (Compose's TextContextMenuComponent): its key. */
class ValueHolder {
    public final Object key;
    // FlowCollectOperator (mode 1): a holder with no value yet.
    ValueHolder() {
        // Delegates with a null key; because key is final, it stays null for the holder's whole
        // lifetime.
        this(null);
    }

    ValueHolder(Object key) {
        this.key = key;
    }

    // s5c (MultiSuspendLambda kind 7): the value it holds (Kotlin's ObjectRef.element).
    public Object element;
}

/* The list of pinned items of a lazy layout (Compose's LazyLayoutPinnedItemList, whose PinnedItem type PinnedItem does not implement). */
final class ItemPool {
    /**
     * The list object is final and created once, so every reader shares it while its contents
     * change. ArrayList keeps insertion order and allows duplicates.
     */
    final java.util.List<PinnedItem> pinnedItems = new java.util.ArrayList<>();
}

/* The toolkit's failed checks (Compose's checkPrecondition): each throws IllegalStateException with its message. */
final class Logger {
    /**
     * Never returns normally, so code after a call to error runs only if the exception is caught.
     */
    static void error(String message) {
        throw new IllegalStateException(message);
    }

    /* A check that only logs (TextInputModifierNode: a second node takes the holder's slot over). */
    static void warn(String message) {
        // Logs at warning level under the tag Toolkit and returns, so execution continues past the
        // check.
        android.util.Log.w("Toolkit", message);
    }

    /* toolkit (FlingAnimationNode): the same under the name it reports by. */
    static void report(String message) {
        // Goes through warn, so these messages also appear under the Toolkit tag.
        warn(message);
    }

    /* the same under the name SwitchTask2's kind 1 calls it by. */
    static void c(String message) {
        warn(message);
    }

    /* s5c (ByteTypedHolder): a message followed by a value. */
    static void warn(Object value, String message) {
        // Appends the value after the message by string concatenation, so warn(3, "count ") logs
        // "count 3" and a null value is written as "null".
        warn(message + value);
    }
}



/* A modifier element that creates and updates its node (Compose's ModifierNodeElement). */
abstract class ModifierElement extends androidx.compose.ui.node.ModifierNodeElement<ModifierNode> {}

/* The same element type under the name EmptyMessageType and TextFieldSemanticsModifier extend. */
abstract class AbstractNodeType extends ModifierElement {
    // the text field (TextFieldSemanticsModifier): create and update under the names it overrides
    @Override
    public ModifierNode create() {
        // create() and update() only forward. A subclass changes behaviour by overriding
        // createNode and updateNode, not create and update.
        return createNode();
    }

    @Override
    public void update(ModifierNode node) {
        updateNode(node);
    }

    public ModifierNode createNode() {
        // Throws unless a subclass overrides it. Because create() calls it, an element whose class
        // does not override it fails as soon as its node is first made.
        throw new UnsupportedOperationException();
    }

    public void updateNode(ModifierNode node) {
        // Also throws unless overridden, and it is reached every time update() runs for an element
        // whose class does not override it.
        throw new UnsupportedOperationException();
    }
}

/* The node of the empty element EmptyMessageType (Compose's EmptySemanticsModifier), which holds nothing. */
final class MutableNode extends ModifierNode {}

/* The shape that OffsetElement hands to its node (a shape of the toolkit). */
class ShapeSpec extends Shape {
    ShapeSpec(float radius, boolean round) {
        // Passes radius and round straight to Shape without checking them.
        super(radius, round);
    }
}

/* OffsetElement's node: the shape and amount it was last given. */
final class OffsetNode extends ModifierNode {
    /**
     * Both stay null and 0 until the element assigns them.
     */
    ShapeSpec shape;
    float amount;
}

/* The track that a ChunkIndex seek table belongs to; which class it stood for can't be told. */
class SeekSource {}

/* The binary searches of a uniform ChunkIndex over its sorted times, inclusive (media3's Util.binarySearchFloor/Ceil). */
final class BinarySearch {
    /**
     * values must be sorted ascending. With {0, 10, 20}: 10 gives 1 because the match is
     * inclusive, 15 gives 1, and -5 gives -1 unless stayInBounds is true, in which case it gives
     * 0.
     */
    static int floorIndex(long[] values, long value, boolean stayInBounds) {
        return androidx.media3.common.util.Util.binarySearchFloor(values, value, true, stayInBounds);
    }

    /**
     * The upward search. With {0, 10, 20}: 15 gives 2, 10 gives 1, and 25 gives 3 (the array
     * length) unless stayInBounds is true, in which case it gives 2.
     */
    static int ceilIndex(long[] values, long value, boolean stayInBounds) {
        return androidx.media3.common.util.Util.binarySearchCeil(values, value, true, stayInBounds);
    }

    // BaseChronology (media3 DASH's Representation): media3's device string and Util.scaleLargeValue
    static final String description = androidx.media3.common.util.Util.DEVICE_DEBUG_INFO;

    /**
     * Returns value × multiplier ÷ divisor, rounded by roundingMode, without overflowing on the
     * product. For example, 10^15 × 10^6 would overflow a long, yet scaling 10^15 by 10^6 / 10^9
     * gives 10^12.
     */
    static long scaleLargeValue(long value, long multiplier, long divisor, java.math.RoundingMode roundingMode) {
        return androidx.media3.common.util.Util.scaleLargeValue(value, multiplier, divisor, roundingMode);
    }

    // s5d (TaggedAction.indexForTime): media3's Util.constrainValue.
    static long clamp(long value, long min, long max) {
        // Clamps into [min, max]: clamp(15, 0, 10) is 10, clamp(-3, 0, 10) is 0, and a value
        // inside the range comes back unchanged.
        return androidx.media3.common.util.Util.constrainValue(value, min, max);
    }
}

/* The composition local DefaultSpecs holds: its default comes from the factory (Compose's staticCompositionLocalOf); nothing reads it. */
final class StaticLocal extends CompositionLocal {
    final ValueFactory factory;

    /**
     * The base constructor receives null, so within this class the factory is held only in this
     * field.
     */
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
        // states is the caller's list itself, not a copy, so later changes to that list show
        // through. The frame fields start at 0 and false until they are set.
        this.states = states;
    }
}

/* The owner and listener types (shrunk names) of ResourcePair; what they stood for can't be told. */
class ll {}
class f03 {}

/* The base of ScopedViewModel (androidx.lifecycle's ViewModel). */
abstract class ViewModelBase extends androidx.lifecycle.ViewModel {}

/* The empty int-keyed map that ScopedViewModel reads and doesn't use (androidx.collection's emptyIntObjectMap). */
final class IntObjectMaps {
    /**
     * Built with initial capacity 0 and shared through a static final field. Every reader
     * therefore sees the same map object, which grows if anything is ever put into it.
     */
    static final androidx.collection.MutableIntObjectMap EMPTY = new androidx.collection.MutableIntObjectMap(0);
}

/* A request that ScopedViewModel keeps per key: its pending call and the holder of the node it serves; which classes they stood for can't be told. */
final class ScopedRequest {
    /**
     * Both start null; the request only carries them and has no behaviour of its own.
     */
    CancellableCall call;
    RequestHolder holder;
}

final class RequestHolder {
    Object node;
}

interface CancellableCall {
    void cancel();
}

/* The node of a ScopedRequest: disposed and pending flags, and a refresh it does on itself. */
abstract class TrackedNode {
    /**
     * Both flags start false for a new node.
     */
    boolean disposed;
    boolean pending;

    abstract void refresh();
}

/* A node that is told when it is attached and detached (Compose's Modifier.Node does so). */
interface AttachAware {
    void onAttach();
    void onDetach();
}

/* Told the text layout of a text field (Compose's TextLayoutResult, here LayoutInfo). */
interface LayoutResultListener {
    void setLayoutResult(LayoutInfo layoutInfo);
}

final class LayoutInfo {}

/* The text field state that TextInputModifierNode registers with: the node it holds, and how it lets it go. */
abstract class TextFieldHolder {
    TextInputModifierNode node;

    abstract void release(TextInputModifierNode node);
}

/* The text layout state and the input session of a text field; which classes they stood for can't be told. */
abstract class EditorState {
    // pieces (CancelAction): how a cancellation reaches the editor.
    abstract void cancel(Object cause);

    abstract void abort(Object cause);

    // text field (ChannelListComposable): the smallest height of a one-line field, a Dimension.
    StateValue minHeight;
}
class InputManager {
    // pieces (CancelAction): the session's current editor.
    EditorState editor;
}

/* The request body that ClockPainter (a body of fixed bytes) extends: OkHttp's RequestBody, with its writeTo and contentLength under the names ClockPainter gives them; it names no content type. */
abstract class PainterBase extends okhttp3.RequestBody {
    public abstract void draw(okio.BufferedSink sink) throws java.io.IOException;

    public abstract long getTime();

    @Override
    public okhttp3.MediaType contentType() {
        // With a null type, OkHttp adds no Content-Type header for this body.
        return null;
    }

    @Override
    public long contentLength() {
        // OkHttp sends this as the body length, so getTime must equal the number of bytes draw
        // writes; -1 marks the length as unknown.
        return getTime();
    }

    @Override
    public void writeTo(okio.BufferedSink sink) throws java.io.IOException {
        // OkHttp may call writeTo more than once for the same body, for example on a retry, so
        // draw has to write the same bytes every time.
        draw(sink);
    }
}

/* The picker that DialogDismissClickListener closes (as media3-ui's PlayerControlView closes its settings window): its dialog, and how it takes an entry, which is not in the first commit. */
abstract class PickerDialog {
    android.app.Dialog dialog;

    abstract void select(Object item);

    /**
     * Dispatches to the instance method, so the subclass's select runs; a null picker throws
     * NullPointerException.
     */
    static void select(PickerDialog picker, Object item) {
        picker.select(item);
    }
}

/* The entries of a picker (as media3-ui's playback speed adapter holds them): its picker, the entries and the selected index. */
final class PickerHolder {
    PickerDialog picker;
    Object[] items;
    /**
     * Starts at 0, with items and picker null, until assigned.
     */
    int selectedIndex;
}

/* the names ContinuationState … ValueGetter use, written from what they do with them. */

/* What SourceHolder provides: its source. */
interface SourceProvider {}

/* The suspend functions that SuspendingContinuation2's and ResumableStep's frames re-enter; their bodies are not in the first commit. */
final class SuspendHelper {
    static Object execute(Object first, Object second, kotlin.coroutines.Continuation continuation) {
        // Always throws UnsupportedOperationException, whatever the arguments, so a frame that
        // resumes into it ends with that exception.
        throw new UnsupportedOperationException("SuspendHelper.execute: its body is not in the first commit");
    }
}

final class SuspendSteps {
    static Object execute(Object a, Object b, Object c, Object d, Object e, kotlin.coroutines.Continuation continuation) {
        // Throws the same way for any arguments.
        throw new UnsupportedOperationException("SuspendSteps.execute: its body is not in the first commit");
    }
}

/* The completions ResultContinuation and ResumableStep are made with. */
interface ChannelWriter extends kotlin.coroutines.Continuation<Object> {}

interface CoroutineFrame extends kotlin.coroutines.Continuation<Object> {}

/* What SuspendingContinuation3 keeps across its suspension. */
final class PendingState {}

final class PendingValue {}

/* The two enums whose ordinals SwitchMapping maps to case numbers. */
enum TwoWayMode { FIRST, SECOND }

/**
 * Ordinals are FIRST 0, SECOND 1 and THIRD 2 here, and FIRST 0 and SECOND 1 in TwoWayMode.
 * SwitchMapping keys on these ordinals, so reordering or inserting constants in either enum
 * changes the cases they reach.
 */
enum ThreeWayMode { FIRST, SECOND, THIRD }

/* The state ValueGetter reads its ints from, and the value it holds. */
abstract class yu1 {
    public MutableValueState f;

    public abstract tu1 g();
}

final class tu1 {
    public int o;
    public int k;
}

/* The composable DrawableCallback draws its drawable with (an Image of it); the UI stand-in draws images as grey placeholders. */
final class SharedInstances {
    /**
     * One instance shared by every caller; DrawableImage has no fields.
     */
    static final DrawableImage drawableImage = new DrawableImage();
    // the magnifier (MagnifierFactory): the API 28 platform magnifier factory
    static final MagnifierStyle magnifierApi28 = new MagnifierStyle();
}

final class DrawableImage {
    void render(android.graphics.drawable.Drawable drawable, Composer composer, int changed) {
        // Makes a new Painter on each call and passes composer and changed straight on to
        // UiNode.Image.
        UiNode.Image(new Painter(), null, Empty.INSTANCE, null, null, 1f, composer, changed);
    }
}

/* Compose's placement scope and placeable as ListActionRunner places them; the UI stand-in places nothing itself. */
abstract class LayoutPlacer {
    /**
     * All three place calls end in item.placeAt with the same x and y. None of them mirrors x for
     * right-to-left layout or adds a layer.
     */
    static void place(LayoutPlacer scope, PlaceableItem item, int x, int y) {
        item.placeAt(x, y);
    }

    static void placeRelative(LayoutPlacer scope, PlaceableItem item, int x, int y) {
        item.placeAt(x, y);
    }

    static void placeWithLayer(LayoutPlacer scope, PlaceableItem item, int x, int y) {
        item.placeAt(x, y);
    }
}

abstract class PlaceableItem {
    abstract void placeAt(int x, int y);
}

/* What TimestampedAdapter reads its timestamp from, and its base (made with options; which classes they stood for can't be told). */
final class Timeline {
    long timestamp;
}

final class Options {}

abstract class AdapterBase {
    final Options options;

    AdapterBase(Options options) {
        this.options = options;
    }

    public abstract long getTimestamp();
}

/* HashedImmutableMap's base (Guava's ImmutableMap, whose constructor is package-private): the lookups it overrides. */
abstract class BaseImmutableMap {
    public abstract Object get(Object key);

    public abstract int size();
}

/* Guava's Hashing.smear (package-private in Guava). */
final class HashMixer {
    static int smear(int hashCode) {
        // Multiplies, rotates left by 15 bits, then multiplies again. Java int multiplication
        // wraps modulo 2^32, so every input has a defined result, equal inputs give equal results,
        // and smear(0) is 0.
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }
}

/* The base of PersistentVectorIterator (Compose's persistent AbstractListIterator, whose index and size are private): a read-only list iterator. */
abstract class AbstractPersistentIterator implements java.util.ListIterator<Object> {
    /**
     * index is the cursor: the position of the element that next() would return, from 0 to size.
     * For index 0 and size 3, hasNext is true, hasPrevious is false and previousIndex is -1; at
     * index 3, hasNext is false. These methods only read index, so a subclass's next and previous
     * must move it themselves.
     */
    public int index;
    public int size;

    AbstractPersistentIterator(int index, int size) {
        this.index = index;
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        return index < size;
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void remove() {
        // remove, set and add all throw, so the underlying list never changes through this
        // iterator.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

/* Kotlin collections' iterator failure. */
final class Log2 {
    static void throwNoSuchElement() {
        // Always throws NoSuchElementException, with no message.
        throw new java.util.NoSuchElementException();
    }
}

/* CancelAction's id 0: what a cancellation completes with null. */
interface Completer {
    void complete(Object value);
}

/* The launch check ResolveInfoAction hands to the launch handler (made with a timestamp), and the cause CancelAction cancels an editor with. */
final class ValidationUtil {
    /**
     * One exception object, created when the class loads and shared by every use. Its stack trace
     * therefore records class loading, not any particular cancellation.
     */
    static final Object CANCELLED = new java.util.concurrent.CancellationException();
    final long timestamp;

    ValidationUtil(long timestamp) {
        this.timestamp = timestamp;
    }
}

/* Where ResolveInfoAction hands a resolved activity; nothing in the first commit sets or implements it. */
interface LaunchHandler {
    void handleLaunch(android.content.Context context, android.content.pm.ResolveInfo info, Boolean enabled, String packageName, ValidationUtil validation);
}

final class Dependencies {
    /**
     * Static and null until assigned; calling handleLaunch through it before then throws
     * NullPointerException.
     */
    static LaunchHandler launchHandler;
}

/* The playback controller ResetTask resets (which class it stood for can't be told): its flags, pending request, queues and listener. */
abstract class PlaybackController {
    boolean active;
    boolean idle;
    boolean awaitingResponse;
    long pendingPositionUs;
    android.util.Pair<?, ?> pendingRequest;
    PlaybackListener listener;
    RequestScheduler scheduler;
    /**
     * Both queues are final and start empty. ArrayDeque rejects null, so adding null to either one
     * throws NullPointerException.
     */
    final java.util.ArrayDeque<Object> primaryQueue = new java.util.ArrayDeque<>();
    final java.util.ArrayDeque<Object> secondaryQueue = new java.util.ArrayDeque<>();

    abstract void clearState();

    abstract void update();
}

interface PlaybackListener {
    void onEvent(PlaybackEvent event);
}

interface RequestScheduler {
    void cancel(int id);
}

enum PlaybackEvent { STOPPED }

/* The first element of a pending request: its id. */
final class RequestInfo {
    /**
     * A shared instance with id 0. Because id is not final, a write to EMPTY.id is seen everywhere
     * EMPTY is used.
     */
    static final RequestInfo EMPTY = new RequestInfo();
    int id;
}


/* pieces (ScopeUpdate, Compose's RecomposeScopeImpl): the instances and the derived-state dependencies it tracks. */
final class Response {}

final class Request {}


/* pieces2 (ConditionalAction kind 0): what it renders with (Compose's ProvideTextStyle: the style, then the content with the composer). */
final class ContentStyle {}

final class ContentRenderer {
    /**
     * content must be a Function2 or the cast throws ClassCastException. It is invoked with the
     * composer and changed exactly as given, and its return value is dropped.
     */
    static void render(Object content, ContentStyle style, Composer composer, int changed) {
        ((kotlin.jvm.functions.Function2<Object, Object, Object>) content).invoke(composer, changed);
    }
}

/* pieces2 (KeySetView, Guava's Maps.NavigableKeySet): its bases (Maps.KeySet and SortedKeySet over
   Sets.ImprovedAbstractSet, package-private in Guava), the map wrapper it belongs to, and the key
   iterator (Guava's TransformedIterator over the entries). */
final class MapHolder {}

abstract class SetView extends java.util.AbstractSet {}

abstract class KeySetBase extends SetView {
    final java.util.Map map;

    /**
     * Only map is stored and every query reads it live, so later changes to the map show in this
     * set.
     */
    KeySetBase(MapHolder owner, java.util.Map map) {
        this.map = map;
    }

    abstract java.util.SortedMap backingMap();

    /**
     * Removing through this iterator removes the key, and with it the entry, from map, since a
     * keySet iterator writes through to its map.
     */
    public java.util.Iterator iterator() {
        return new ValueIterator(map.keySet().iterator());
    }

    public int size() {
        return map.size();
    }

    /**
     * comparator, first and last read backingMap(), while iteration and size read map, so the two
     * agree only when backingMap() has the same keys as map. first and last throw
     * NoSuchElementException when that map is empty.
     */
    public java.util.Comparator comparator() {
        return backingMap().comparator();
    }

    public Object first() {
        return backingMap().firstKey();
    }

    public Object last() {
        return backingMap().lastKey();
    }
}

/**
 * Passes every call straight through, so it yields the backing elements unchanged and remove
 * follows the backing iterator's rules.
 */
final class ValueIterator implements java.util.Iterator {
    final java.util.Iterator backing;

    ValueIterator(java.util.Iterator backing) {
        this.backing = backing;
    }

    public boolean hasNext() {
        return backing.hasNext();
    }

    public Object next() {
        return backing.next();
    }

    public void remove() {
        backing.remove();
    }
}

/* pieces2 (MapKeySet, Guava's ImmutableMapKeySet under shrunk names; Guava keeps these bases'
   constructors package-private): the immutable set (asList a, copyIntoArray b, isPartialView g, the
   unmodifiable iterator h_3), the immutable map with its entry count s, the key list and its iterator. */
abstract class hi1 extends java.util.AbstractSet {
    abstract di1 a();

    abstract int b(int offset, Object[] dest);

    abstract boolean g();

    abstract c64 h_3();
}

abstract class fi1 extends java.util.AbstractMap {}

abstract class s53 extends fi1 {
    int s;
}

abstract class di1 extends java.util.AbstractList {
    // SinglePeriodTimeline: Guava's empty ImmutableList as it reads it
    static final ai1 o = new ai1();
}

abstract class r53 extends di1 {
    abstract int b(int offset, Object[] dest);

    public abstract c64 listIterator(int index);
}

abstract class c64 implements java.util.ListIterator {}

/* pieces2 (ContextProcessor): a continuation under its shrunk name (ThreadLocalScope and
   ScaleSizeResolver take one too), and the shared instance it builds from a base's shared one. */
interface c60 {
    // s5d (ThreadLocalScope): the continuation's context and resumeWith under their shrunk names.
    d70 g();

    void j(Object result);
}

final class fk3 {
    static final fk3 c = new fk3();
}

final class l33 {
    final fk3 base;

    l33(fk3 base) {
        this.base = base;
    }
}

/* pieces2 (FieldReader, kotlinx.serialization's CompositeDecoder under invented names): the
   descriptor its reads take (in either argument order), the strategy a nested value is read with,
   and the decoder an inline element hands back. */
interface FieldSource {}

interface InlineSource {}

interface ValueReader {}

interface BytesValue {
    // s5d (ByteArrayValueSerializer): the inline element's byte (kotlinx's Decoder.decodeByte).
    byte readByte();
}

/* pieces2 (CommandDispatcher, Compose's Placeable.PlacementScope): the scope's layout direction and
   width, the placeable with its width and position (x in the upper 32 bits), and the scope's place
   calls; the UI stand-in lays nodes out itself, so these only record the position. */
enum Direction { Ltr, Rtl }

final class Target {
    int size;
    int mode;
    long position;

    void setPosition(long position, float zIndex, Object layerBlock) {
        this.position = position;
    }
}

final class Scope {
    /**
     * A new scope lays out left to right and has size 0 until set.
     */
    Direction direction = Direction.Ltr;
    int size;

    Direction getDirection() {
        return direction;
    }

    int getSize() {
        return size;
    }

    void bind(Target target) {}

    /**
     * measure and layout both just call arrange, so they give the same result for the same
     * arguments.
     */
    static void measure(Scope scope, Target target, int x, int y) {
        arrange(scope, target, x, y);
    }

    static void layout(Scope scope, Target target, int x, int y) {
        arrange(scope, target, x, y);
    }

    static void arrange(Scope scope, Target target, int x, int y) {
        scope.bind(target);
        // x is widened to long before the shift because a Java int shifted by 32 shifts by 0. y is
        // masked with 0xFFFFFFFFL so that a negative y's sign extension can't overwrite x. For x =
        // 3 and y = -1, the packed value is 0x00000003FFFFFFFF.
        target.setPosition(Offsets.of(((long) x << 32) | (y & 0xFFFFFFFFL), target.mode), 0.0F, null);
    }
}

final class Offsets {
    static long of(long offset, int mode) {
        // Returns offset unchanged for every mode.
        return offset;
    }
}

/* pieces2 (AudioStreamCallback): the audio sink it belongs to, that sink's player with its listener
   set (media3's ListenerSet), and the event it sends there; kinds 28 and 29 stand in no first-commit
   file, so the event reaches no listener member. */
final class StreamingAudioSink {
    final SinkPlayer player;

    StreamingAudioSink(SinkPlayer player) {
        this.player = player;
    }

    static final class SinkPlayer {
        /**
         * Null until assigned; sending an event through it before then throws
         * NullPointerException.
         */
        androidx.media3.common.util.ListenerSet<Object> listeners;
    }
}

final class ListenerEvent implements androidx.media3.common.util.ListenerSet.Event<Object> {
    final byte kind;

    ListenerEvent(byte kind) {
        this.kind = kind;
    }

    /**
     * ListenerSet calls invoke once for each registered listener. The body is empty, so each
     * listener is handed the event and nothing else happens.
     */
    @Override
    public void invoke(Object listener) {}
}

/* pieces2 (ControllerTask): media3-ui's PlayerControlViewLayoutManager (package-private, and
   media3-ui is not on the class path) with the views, animators and helpers the task reads, and
   DefaultTimeBar's private scrubber fields. UX state 0 shows all bars. */
final class ControllerView {
    final android.view.View controlView;
    android.view.View timeBar, minimalControls, overflowShowButton, timeView, extraControlsScrollView;
    android.view.ViewGroup extraControls, basicControls;
    android.animation.ValueAnimator overflowShowAnimator, overflowHideAnimator, allBarsHideAnimator,
            progressBarHideAnimator, mainBarHideAnimator;
    Runnable progressBarHideRunnable;
    /**
     * Starts empty, while the view, animator and runnable fields stay null until assigned.
     */
    final java.util.ArrayList<android.view.View> shownButtons = new java.util.ArrayList<>();
    boolean minimalMode;
    byte uxState;

    ControllerView(android.view.View controlView) {
        this.controlView = controlView;
    }

    /**
     * Only records UX state 0; it shows no view and starts no animator.
     */
    void showAllBars() {
        setUxState(0);
    }

    void setUxState(int state) {
        // The cast keeps the low 8 bits: setUxState(300) stores 44, and setUxState(200) reads back
        // as -56.
        uxState = (byte) state;
    }

    void postDelayedRunnable(Runnable runnable, long delayMs) {
        // A negative delay posts nothing. A delay of 0 posts the runnable to run on a later pass
        // of the view's message queue.
        if (delayMs >= 0) {
            controlView.postDelayed(runnable, delayMs);
        }
    }

    /* media3 hides its previous, next, rewind and fast-forward buttons by their exo_ ids, which this
       app's resources don't hold. */
    static boolean hiddenInMinimalMode(android.view.View view) {
        // Always false, so no view is treated as hidden in minimal mode.
        return false;
    }

    static int widthWithMargins(android.view.View view) {
        // A null view counts as 0 wide.
        if (view == null) {
            return 0;
        }
        // getWidth is 0 until the view has been laid out, so before layout only the margins are
        // counted.
        int width = view.getWidth();
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        // Layout params without margins add nothing. A 100-pixel view with left margin 8 and right
        // margin 12 gives 120, and with plain params it gives 100.
        if (params instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams margins = (android.view.ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }
}

class ProgressView extends android.view.View {
    /**
     * Starts as an empty Rect with all edges 0 until set.
     */
    final android.graphics.Rect seekBounds = new android.graphics.Rect();
    final android.animation.ValueAnimator scrubberAnimator = new android.animation.ValueAnimator();
    boolean scrubberPaddingDisabled;
    float scrubberScale = 1.0f;

    ProgressView(android.content.Context context) {
        super(context);
    }
}
