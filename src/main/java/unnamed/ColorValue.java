/*
 * Wraps a packed colour long so it can be passed as an object. SHARED is a single ColorValueEntry,
 * made once when the class loads.
 */
package unnamed;

/** Stands in for the UI toolkit: a colour boxed as an object (packed as TimeValue packs colours). */
public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    // settings (ImageSettings): the shared entry it reads before its defaults (which, can't be told; nothing reads it).
    static final ColorValueEntry SHARED = new ColorValueEntry();
}
