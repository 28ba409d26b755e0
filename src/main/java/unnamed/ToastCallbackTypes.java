/*
 * Declares minimal types. SemanticsReceiver is an interface with one setter, and SemanticsKeys
 * holds one shared key. There are two property references, a float range that starts at zero and
 * keeps only its end, a progress value paired with such a range, a density interface that rounds
 * dp to pixels, and an offset packed into one long. Only SemanticsKeys.progress and the properties
 * array are shared static instances; the caller builds every other object.
 */
package unnamed;

/*
 * Stand-in: the thinnest classes under the names ToastCallback (and MagnifierFactory) use for
 * Compose's draw scope, semantics receiver and keys, progress range, density and offset. The UI
 * stand-in keeps no semantics; nothing makes a ToastCallback of kinds 0 to 2.
 */
final class DrawingScope {}

/** A semantics receiver: set gives a semantics key its value. */
interface SemanticsReceiver {
    void set(SemanticsKey key, Object value);
}

/** A semantics property key. */
final class SemanticsKey {}

/** The semantics keys ToastCallback sets. */
final class SemanticsKeys {
    /**
     * Keys have no fields, so a key can be told apart from another only by identity; this single
     * instance is the one every use shares.
     */
    static final SemanticsKey progress = new SemanticsKey();
}

/** A property reference of the semantics properties. */
final class PropertyRef {}

/** The semantics properties' references, as ToastCallback reads them. */
final class SemanticsPropertyRefs {
    /**
     * The two references are distinct, field-less objects, so code that picks one must rely on its
     * array index.
     */
    static final PropertyRef[] properties = {new PropertyRef(), new PropertyRef()};
}

/** A float range from 0 to end. */
final class FloatRange {
    final float end;

    FloatRange(float end) {
        this.end = end;
    }
}

/** A progress value and its range. */
final class ProgressRange {
    /**
     * current is not checked against range, so a value above range.end is kept as given.
     */
    final float current;
    final FloatRange range;

    ProgressRange(float current, FloatRange range) {
        this.current = current;
        this.range = range;
    }
}

final class ScopeReceiver {}

/** A density: roundToPx rounds a size in dp to whole pixels. */
interface PixelDensity {
    int roundToPx(float dp);
}

/** An offset (packed x and y) as a magnifier's centre. */
final class OffsetValue {
    final long packed;

    OffsetValue(long packed) {
        this.packed = packed;
    }
}
