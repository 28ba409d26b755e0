/*
 * Takes a graphics layer's parameters yet stores none; its super call builds an inert modifier, so
 * it changes nothing drawn.
 */
package unnamed;

/** Stands in for the UI toolkit: a graphics layer (scale, origin, shape, shadow colours, brush); this stand-in keeps it in the chain without effect. */
public final class GraphicsLayerElement extends UiModifier {
    public GraphicsLayerElement(float scale, long origin, Shape shape, long ambient, long spot, Brush brush) {
        super(Empty.INSTANCE, INERT, 0f, 0f, 0f, 0f, 0L, null, null);
    }
}
