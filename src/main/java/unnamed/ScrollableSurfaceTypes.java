/*
 * Types that a vector painter draws through. SurfacePainter adds scale, colour-source, velocity
 * and draw hooks to Painter. VectorRenderer holds a root group, an invalidate callback and a
 * default colour-filter state. DrawArea and DrawState expose the layout direction, the packed
 * centre and size, a canvas and a transform. SchemaFactoryHolder scales about a packed pivot.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/*
 * Stand-in: the thinnest classes under the names ScrollableSurface (Compose's VectorPainter) uses:
 * the painter base, the vector it draws, the draw scope and its context, the state policy. The UI
 * stand-in draws images as grey placeholders (SurfacePainter is a Painter); nothing makes a
 * ScrollableSurface.
 */
abstract class SurfacePainter extends Painter {
    abstract boolean applyScale(float scale);

    abstract boolean applySource(Delay source);

    abstract long getVelocity();

    abstract void draw(DrawArea scope);
}

/** The vector's root group. */
final class ImageSource {}

/** Compose's VectorComponent: its invalidate callback, its default colour filter and its drawing, which is not in the first commit. */
final class VectorRenderer {
    final ImageSource root;
    Function0Ref invalidateCallback;
    /**
     * Starts out holding null, so no default colour filter is set until one is stored.
     */
    final MutableState defaultSource = new MutableState((Object) null);

    VectorRenderer(ImageSource root) {
        this.root = root;
    }

    void draw(DrawArea scope, float alpha, Delay source) {
        throw new UnsupportedOperationException("VectorRenderer.draw: the vector's drawing is not in the first commit");
    }
}

/** A draw scope: its layout direction, centre (packed offset) and draw context. */
interface DrawArea {
    LayoutDirection getLayoutDirection();

    long center();

    DrawState drawContext();
}

/** A draw context: its size (packed), canvas and transform. */
abstract class DrawState {
    Object transform;

    abstract long size();

    abstract void setSize(long size);

    abstract android.graphics.Canvas canvas();
}

/** The draw transform: scale about a pivot (packed offset). */
interface SchemaFactoryHolder {
    void scale(float scaleX, float scaleY, long pivot);
}
