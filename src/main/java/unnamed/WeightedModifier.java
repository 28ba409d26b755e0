/*
 * Layout modifier node whose four intrinsic size queries are forwarded to static helpers in ja1,
 * and whose measure pass measures the wrapped content with the incoming constraints unchanged.
 */
package unnamed;

public final class WeightedModifier extends sa2 implements zr1 {
    public float weight;
    public boolean fillMaxSize;

    @Override
    public final int a(e12 scope, r62 measurable, int size) {
        return ja1.f(this, scope, measurable, size);
    }

    @Override
    public final int b(e12 scope, r62 measurable, int size) {
        return ja1.c(this, scope, measurable, size);
    }

    @Override
    public final int d(e12 scope, r62 measurable, int size) {
        return ja1.i(this, scope, measurable, size);
    }

    @Override
    public final int f(e12 scope, r62 measurable, int size) {
        return ja1.l(this, scope, measurable, size);
    }

    @Override
    public final w62 g(x62 scope, r62 measurable, long constraints) {
        // The reported size is exactly the child's measured width and height, so this node adds no
        // size of its own; placement is left to PlacementBlock.
        ks2 placeable = measurable.b(constraints);
        int width = placeable.n;
        int height = placeable.o;
        PlacementBlock placementBlock = new PlacementBlock(this, placeable, (byte) 4);
        return scope.d0(width, height, lp0.n, placementBlock);
    }

    @Override
    public final boolean q0() {
        return false;
    }
}
