/*
 * Holds a linear gradient as given: two packed offsets and the colour list, kept by reference,
 * unchecked and unchanged after construction.
 */
package unnamed;

import java.util.List;

/**
 * Stands in for the UI toolkit: a linear gradient from start to end (offsets packed x high, y low)
 * through colors (ColorValue). This stand-in paints it in its first colour.
 */
public final class GradientBrush extends Brush {
    public final long start, end;
    public final List colors;

    public GradientBrush(long start, long end, List colors) {
        this.start = start;
        this.end = end;
        this.colors = colors;
    }
}
