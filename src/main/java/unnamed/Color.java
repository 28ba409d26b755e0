/*
 * Holds one shared constant in the packed-long colour form used elsewhere.
 */
package unnamed;

/** Stands in for the UI toolkit: the default (unspecified) colour, packed as TimeValue packs colours. */
public final class Color {
    public static final long DEFAULT = 0x10L;
}
