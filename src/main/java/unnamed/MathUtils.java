/*
 * Small helpers: media3 precondition checks, state holders, a keyed-item call, a Kotlin range and
 * a message-first argument check. rememberUpdated is the one with logic. It reads the composer's
 * remembered slot, creates a Latest holder on the first pass and overwrites its value on every
 * pass. stateOf and mutableStateOf both seed a holder with the first value, but they use different
 * holder types.
 */
package unnamed;

/** media3's Assertions and the toolkit's mutableStateOf under the name the code calls them by. */
public final class MathUtils {
    public static Object checkNotNull(Object value, String message) {
        // Returns value itself when it is non-null, so the call can be used inline; a null value
        // throws with message.
        return androidx.media3.common.util.Assertions.checkNotNull(value, message);
    }

    public static void checkState(boolean expression) {
        androidx.media3.common.util.Assertions.checkState(expression);
    }

    public static MutableState3 mutableStateOf(Object value) {
        return new MutableState3(value);
    }

    /**
     * rememberUpdatedState: a remembered holder that takes value on every pass, for effects and
     * callbacks to read the latest. The pass that writes it already has the value, so the write is
     * kept out of the snapshot state (a write there would start another pass, and so on).
     */
    public static MutableState3 rememberUpdated(Object value, Composer composer) {
        Object o = composer.rememberedValue();
        // The identity check against Marker.EMPTY is what marks the first pass. Any other
        // remembered object is reused and cast, so the slot must hold a MutableState3.
        if (o == Marker.EMPTY) {
            o = new Latest(value);
            composer.updateRememberedValue(o);
        }
        ((MutableState3) o).setValue(value);
        return (MutableState3) o;
    }

    /**
     * getValue and setValue use only the plain field, so the null handed to the super constructor
     * is never what a reader sees.
     */
    static final class Latest extends MutableState3 {
        Object value;

        Latest(Object value) {
            super(null);
            this.value = value;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public void setValue(Object value) {
            this.value = value;
        }
    }

    // media3's Assertions.checkArgument (ChunkIndex)
    public static void checkArgument(boolean expression) {
        androidx.media3.common.util.Assertions.checkArgument(expression);
    }

    // an observable value starting at the given value (TextInputModifierNode)
    public static ObservableValue stateOf(Object value) {
        ObservableValue state = new ObservableValue();
        state.setValue(value);
        return state;
    }

    // pieces (ComposeUpdater): Compose's LazyLayoutPinnableItem (key, index, pinned items, content); the
    // UI stand-in composes every item and pins none, so the content runs as it is.
    public static void keyedItem(Object key, int index, ItemPool pinnedItems, ClickAction content, UiComposer composer, int changed) {
        // content runs once, right away, in the current composition; key, index, pinnedItems,
        // composer and changed are not read.
        content.invoke();
    }

    // s5c (ByteTypedHolder): Guava's checkArgument with its message first.
    static void checkArgument(String message, boolean expression) {
        // A true expression returns with no effect; a false one throws IllegalArgumentException
        // with message exactly as given.
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    // s5d (ResultPacking): Kotlin's until, the range 0 until i.
    public static kotlin.ranges.IntRange until(int from, int to) {
        // The range is half-open: until(0, 3) covers 0, 1 and 2, and a to at or below from yields
        // an empty range.
        return kotlin.ranges.RangesKt.until(from, to);
    }
}
