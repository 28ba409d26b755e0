/*
 * Static helpers that add a background to a modifier. background and color do the same thing, and
 * brush reduces a brush to one solid colour.
 */
package unnamed;

/** Stands in for the UI toolkit: the background modifier. */
public final class Backgrounds {
    public static UiModifier background(UiModifier m, long color, Shape shape) {
        return UiModifier.background(m, color, shape);
    }

    public static UiModifier color(UiModifier m, long color, Shape shape) {
        return UiModifier.background(m, color, shape);
    }

    /** A gradient is painted in its first colour. */
    public static UiModifier brush(UiModifier m, Brush brush) {
        // Only a GradientBrush's colour list is read. Any other brush, or an empty list, returns
        // the modifier unchanged. Colours [red, blue] give a plain red rectangle, whatever shape
        // the caller wanted.
        java.util.List colors = brush instanceof GradientBrush ? ((GradientBrush) brush).colors : null;
        return colors == null || colors.isEmpty() ? m : UiModifier.background(m, ((ColorValue) colors.get(0)).value, Shape.RECT);
    }
}
