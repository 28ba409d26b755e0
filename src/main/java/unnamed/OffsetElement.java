/*
 * Describes an offset modifier by a shape and a float amount. It creates an OffsetNode with those
 * values, or copies them into an existing node on update.
 */
package unnamed;

/* Offset element modifier */
final class OffsetElement extends ModifierElement {
    public final ShapeSpec shape;
    public final float amount;

    public OffsetElement(ShapeSpec shape, float amount) {
        this.shape = shape;
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OffsetElement) {
                OffsetElement other = (OffsetElement) o;
                ShapeSpec otherShape = other.shape;
                // Shapes are compared by identity and amounts with ==, so an element with a NaN
                // amount equals only itself.
                if (this.shape == otherShape && amount == other.amount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public ModifierNode create() {
        OffsetNode node = new OffsetNode();
        node.shape = this.shape;
        node.amount = this.amount;
        return node;
    }

    @Override
    public final int hashCode() {
        int hash = shape.hashCode() * 31;
        // A shape hash h and an amount of 1.0f give h*31 + 0x3f800000.
        return Float.floatToIntBits(amount) + hash;
    }

    @Override
    public void update(ModifierNode node) {
        OffsetNode offsetNode = (OffsetNode) node;
        offsetNode.shape = this.shape;
        offsetNode.amount = this.amount;
    }
}
