/*
 * Small holders for a platform magnifier: a support check by API level, a factory type with one
 * API 29 singleton, an element that keeps its centre and size callbacks with its factory, and two
 * sizes packed into longs.
 */
package unnamed;

/*
 * Stand-in: the thinnest classes under the names MagnifierFactory uses for Compose foundation's
 * platform magnifier (its support check, the API 28 and 29 factories, the magnifier element) and
 * the sizes it hands on. The UI stand-in shows no magnifier; nothing makes a MagnifierFactory.
 */
final class MagnifierSupport {
    static boolean isSupported() {
        // True from API 28 on, the first level with the platform android.widget.Magnifier class.
        return android.os.Build.VERSION.SDK_INT >= 28;
    }
}

/** A platform magnifier factory; SharedInstances.magnifierApi28 is the API 28 one. */
class MagnifierStyle {}

/** The platform magnifier factory from API 29 on. */
final class MagnifierApi29Factory extends MagnifierStyle {
    /**
     * A single shared instance, created when the class loads.
     */
    static final MagnifierApi29Factory INSTANCE = new MagnifierApi29Factory();
}

/** The magnifier modifier: its centre, its size callback and its platform factory. */
final class MagnifierImpl {
    final Action2 center;
    final Action2 onSizeChanged;
    final MagnifierStyle style;

    MagnifierImpl(Action2 center, Action2 onSizeChanged, MagnifierStyle style) {
        this.center = center;
        this.onSizeChanged = onSizeChanged;
        this.style = style;
    }
}

/** A size (width and height as float bits in one long) as the magnifier reports it. */
final class SizeValue {
    /**
     * Kept exactly as given; this class does no packing or unpacking.
     */
    final long packed;

    SizeValue(long packed) {
        this.packed = packed;
    }
}

/** A size in whole pixels (width and height in one long), as MagnifierFactory keeps it. */
final class SizeHolder {
    final long packed;

    SizeHolder(long packed) {
        this.packed = packed;
    }
}
