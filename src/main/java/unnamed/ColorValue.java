package unnamed;

/** Stands in for the UI toolkit: a colour boxed as an object (packed as TimeValue packs colours). */
public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }
}
